/*
 * Reacts to each new payment list for the receipt. It sums the amounts into the activity's paid
 * total, shows the list, and switches between the balance layout and the no payment text. It then
 * displays the balance still owed against the item total.
 */
package com.talsalio.superior.ui.sales.payment;

import android.view.View;

import androidx.lifecycle.Observer;

import com.talsalio.superior.models.ReceiptPayment;
import com.talsalio.superior.utils.CurrencyFormatter;

import java.util.List;

final class PaymentListObserver implements Observer<List<ReceiptPayment>> {
    final PaymentActivity activity;

    PaymentListObserver(PaymentActivity paymentActivity) {
        this.activity = paymentActivity;
    }

    @Override
    public final void onChanged(List<ReceiptPayment> list) {
        this.activity.hideKeyboard();
        // The paid amount is reset before summing so repeated updates do not add up; amounts are
        // parsed from text, and a non-numeric one throws NumberFormatException.
        this.activity.setPaidAmount(0.0f);
        for (ReceiptPayment receiptPayment : list) {
            float paid = this.activity.getPaidAmount();
            String amount = receiptPayment.getAmount();
            this.activity.setPaidAmount(paid + Float.parseFloat(amount));
        }
        if (list.size() > 0) {
            this.activity.showPayments(list);
            this.activity.getBalanceLayout().setVisibility(View.VISIBLE);
            this.activity.getNoPaymentText().setVisibility(View.GONE);
        } else {
            this.activity.showPayments(list);
            this.activity.getNoPaymentText().setVisibility(View.VISIBLE);
            this.activity.getBalanceLayout().setVisibility(View.GONE);
        }
        // Example: a total of "500" with payments "200" and "150" gives paid 350 and balance 150;
        // overpaying gives a negative balance.
        this.activity.setBalance(Float.parseFloat(this.activity.getTotalItemCost()) - this.activity.getPaidAmount());
        this.activity.getBalanceAmount().setText(CurrencyFormatter.getInstance().formatCurrency(this.activity.getBalance()));
    }
}
