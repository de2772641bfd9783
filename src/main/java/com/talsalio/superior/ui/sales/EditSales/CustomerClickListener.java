/*
 * Opens CustomerActivity for a result, using the request code the edit screen supplies, so the
 * reply comes back through that screen's onActivityResult.
 */
package com.talsalio.superior.ui.sales.EditSales;

import android.content.Intent;
import android.view.View;

import com.talsalio.superior.ui.customer.CustomerActivity;

final class CustomerClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        activity.startActivityForResult( new Intent(activity, CustomerActivity.class),this.activity.getRequestCode());

    }

    CustomerClickListener(EditSalesActivity activity) {

        this.activity = activity;

    }

    final EditSalesActivity activity;
}
