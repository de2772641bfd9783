/*
 * Moves from the receipt extras screen to PaymentActivity and then finishes the current activity.
 * It passes the total item cost, the receipt number and a showReceipt flag.
 */
package com.talsalio.superior.ui.sales.payment;

import android.content.Intent;
import android.view.View;

final class PaymentStartClickListener implements View.OnClickListener {
    final AddExtrasToReceiptActivity activity;

    PaymentStartClickListener(AddExtrasToReceiptActivity addExtrasToReceiptActivity) {
        this.activity = addExtrasToReceiptActivity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.activity, PaymentActivity.class);
        // Appending to a builder turns whatever getTotal_item_cost() returns into its string form
        // for the extra.
        StringBuilder sb = new StringBuilder();
        sb.append(this.activity.getTotal_item_cost());
        sb.append("");
        intent.putExtra("total_item_cost", sb.toString());
        intent.putExtra("receipt_no", this.activity.getReceiptNo());
        // The flag is sent as the string "false", not as a boolean extra.
        intent.putExtra("showReceipt", "false");
        this.activity.startActivity(intent);
        // Finishing removes this screen, so leaving PaymentActivity does not return to it.
        this.activity.finish();
    }
}
