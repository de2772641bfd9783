package com.talsalio.superior.ui.sales;

import android.util.Log;
import android.view.View;

import androidx.lifecycle.Observer;

import com.talsalio.superior.models.ReceiptPayment;

import java.util.List;

class PaymentStatusObserver implements Observer<List<ReceiptPayment> > {
    final ReceiptDetailsActivity activity;

    PaymentStatusObserver(ReceiptDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(List<ReceiptPayment> payments) {

        String message="";
        // An empty list leaves the paid state and locked unchanged; it only logs.
        if (!payments.isEmpty()) {

            float calculatedTotal=0;
            for(ReceiptPayment payment:payments)
            {
                calculatedTotal+=Float.valueOf(payment.getAmount());
            }
            // This depends on ParticularsObserver having set totalItemCost first. The float sums
            // must match exactly, so paying more or less than the total does not lock the receipt.
            if(calculatedTotal==Float.valueOf(activity.totalItemCost))
            {
                // Fully paid: the header fields lose their icons and are disabled, paying is
                // hidden, the receipt action is shown and no more items can be added.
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
                // This branch resets only paidView and locked.
                activity.paidView.setVisibility(View.GONE);
                activity.locked=false;
            }

            message="Yes "+" Amount "+activity.totalItemCost;


        }
        else{
            message="No payment made";
        }

        Log.e("Payment Status", message);
    }
}
