/*
 * Turns the observed payment list into the activity's running figures and views.
 */
package com.talsalio.superior.ui.purchases.receive_purchases;

import androidx.lifecycle.Observer;

import com.talsalio.superior.models.PurchasePayment;
import com.talsalio.superior.utils.CurrencyFormatter;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

final class PaymentListObserver<T> implements Observer {
    final PurchasePaymentActivity activity;

    PaymentListObserver(PurchasePaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        updatePayments((List<PurchasePayment> ) o);
    }

    public final void updatePayments(List<PurchasePayment> paymentList) {
        this.activity.hideKeyboard();
        // The total is reset before summing, so each emission recomputes from scratch instead of
        // adding onto the previous result.
        this.activity.setAmountDue(0.0F);
        if (paymentList == null) {
            // A null list throws NullPointerException here, after the keyboard is hidden and
            // amountDue is zeroed.
            Intrinsics.throwNpe();
            throw null;
        }
        // amountDue becomes the sum of all payment amounts. For example, payments of 200 and 100
        // give 300.
        for (PurchasePayment particular : paymentList) {
            this.activity.setAmountDue(this.activity.getAmountDue() + particular.getAmount());
        }
        // The list is passed to showPaymentList in both branches. Only the visibility of the
        // balance and the no-payment views differs.
        if (paymentList.size() > 0) {
            this.activity.showPaymentList(paymentList);
            this.activity.getBalanceLayout().setVisibility(android.view.View.VISIBLE);
            this.activity.getNoPaymentText().setVisibility(android.view.View.GONE);
        } else {
            this.activity.showPaymentList(paymentList);
            this.activity.getNoPaymentText().setVisibility(android.view.View.VISIBLE);
            this.activity.getBalanceLayout().setVisibility(android.view.View.GONE);
        }

        // amountPaid is the total item cost minus that sum. With a cost of "500" and the 300
        // above, it is 200. A non-numeric cost throws NumberFormatException.
        this.activity.setAmountPaid(Float.parseFloat(this.activity.getTotalItemCost()) - this.activity.getAmountDue());
        this.activity.getBalanceAmount().setText(CurrencyFormatter.getInstance().formatCurrency(this.activity.getAmountPaid()));
    }
}
