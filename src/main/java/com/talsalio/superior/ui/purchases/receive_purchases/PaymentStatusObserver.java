/*
 * Adds up the purchase's payments and compares the sum with the item total, which the activity
 * holds as text. When the payments reach a positive total, it shows the complete label and locks
 * the screen: it hides the pay, receipt and add-item controls and disables the supplier, location
 * and date fields. Otherwise it hides the paid label. The status string is only logged.
 */
package com.talsalio.superior.ui.purchases.receive_purchases;

import android.util.Log;
import android.view.View;

import androidx.lifecycle.Observer;

import com.talsalio.superior.R;
import com.talsalio.superior.models.PurchasePayment;

import java.util.List;

class PaymentStatusObserver implements Observer<List<PurchasePayment>> {
    PurchaseItemDetailActivity activity;

    PaymentStatusObserver(PurchaseItemDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(List<PurchasePayment> payments) {

        String status;
        if (!payments.isEmpty()) {
            float total = 0;
            for (PurchasePayment payment : payments) {
                // Amounts are summed as floats. For example, payments of 200 and 150 give 350,
                // which reaches an item total of 350 and locks the screen.
                total += Float.valueOf(payment.getAmount());
            }

            // fully paid purchases are locked against editing
            if (Float.valueOf(activity.totalItemsCost) > 0 && total >= Float.valueOf(activity.totalItemsCost)) {
                activity.paidText.setVisibility(View.VISIBLE);
                activity.paidText.setText(R.string.label_complete);
                activity.customerNameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                activity.locationText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                activity.dateText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                activity.locationText.setEnabled(false);
                activity.customerNameText.setEnabled(false);
                activity.dateText.setEnabled(false);
                activity.payRipple.setVisibility(View.GONE);
                activity.receiptRipple.setVisibility(View.GONE);
                activity.addItemButton.setVisibility(View.GONE);
                // isBackdated is true exactly when the payments cover the total, and false
                // otherwise.
                activity.isBackdated = true;
            } else {
                activity.paidText.setVisibility(View.GONE);
                activity.isBackdated = false;
            }
            status = "Yes  Amount " + activity.totalItemsCost;
        } else {
            status = "No payment made";
        }
        Log.e("Payment Status", "" + status);
    }
}
