/*
 * Starts CustomerActivity for a result, tagged with the activity's request code.
 */
package com.talsalio.superior.ui.sales.payment;

import android.content.Intent;
import android.view.View;

import com.talsalio.superior.ui.customer.CustomerActivity;

final class OpenCustomerClickListener implements View.OnClickListener {
    final AddExtrasToReceiptActivity activity;

    OpenCustomerClickListener(AddExtrasToReceiptActivity addExtrasToReceiptActivity) {
        this.activity = addExtrasToReceiptActivity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.activity, CustomerActivity.class);
        // The result returns to the activity's onActivityResult, carrying the value of
        // getRequestCode() as its request code.
        this.activity.startActivityForResult(intent, this.activity.getRequestCode());
    }
}
