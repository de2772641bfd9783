/*
 * Decides whether the receipt on ReceiptDetailsActivity is fully paid. Each emission of its
 * payments is summed as decimals and compared with the activity's totalItemCost; reaching it shows
 * the paid view, removes the edit icons, disables the header fields, swaps the pay ripple for the
 * receipt ripple, hides add-item and sets locked.
 */
package com.talsalio.superior.ui.sales;

import android.util.Log;
import android.view.View;

import androidx.lifecycle.Observer;

import com.talsalio.superior.models.ReceiptPayment;

import java.math.BigDecimal;
import java.util.List;

class PaymentStatusObserver implements Observer<List<ReceiptPayment> > {
    final ReceiptDetailsActivity activity;

    PaymentStatusObserver(ReceiptDetailsActivity activity) {
        this.activity = activity;
    }

    /** The sum of the payments' amounts, each taken as the float it is stored as. */
    static BigDecimal paid(List<ReceiptPayment> payments) {
        BigDecimal total = BigDecimal.ZERO;
        for (ReceiptPayment payment : payments) {
            // Float.toString gives the float's shortest decimal form, so 0.1f adds exactly 0.1,
            // where new BigDecimal(0.1f) would add 0.100000001490116119384765625.
            total = total.add(new BigDecimal(Float.toString(Float.valueOf(payment.getAmount()))));
        }
        return total;
    }

    @Override
    public void onChanged(List<ReceiptPayment> payments) {

        String message="";
        if (!payments.isEmpty()) {

            // For payments of 200 and 175.5 the sum is 375.5, which compares above a totalItemCost
            // of 375.0 and locks the receipt.
            BigDecimal calculatedTotal=paid(payments);
            // This depends on ParticularsObserver having set totalItemCost first; until then the
            // receipt stays unlocked. Paying the total or more locks the receipt.
            if(activity.totalItemCost!=null
                    && calculatedTotal.compareTo(new BigDecimal(Float.toString(Float.valueOf(activity.totalItemCost))))>=0)
            {
                activity.paidView.setVisibility(View.VISIBLE);
                activity.customerNameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                activity.orderNumberView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                activity.dateView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                activity.orderNumberView.setEnabled(false);
                activity.customerNameView.setEnabled(false);
                activity.dateView.setEnabled(false);
                activity.payRipple.setVisibility(View.GONE);
                activity.receiptRipple.setVisibility(View.VISIBLE);
                activity.addItemButton.setVisibility(View.GONE);
                activity.locked=true;
            }
            else{
                // Only the paid view and the lock flag are reset here; the header fields and
                // buttons keep whatever state an earlier emission gave them.
                activity.paidView.setVisibility(View.GONE);
                activity.locked=false;
            }

            // Logged at error level in both branches, e.g. "Yes  Amount 375.0".
            message="Yes "+" Amount "+activity.totalItemCost;


        }
        else{
            message="No payment made";
        }

        Log.e("Payment Status", message);
    }
}
