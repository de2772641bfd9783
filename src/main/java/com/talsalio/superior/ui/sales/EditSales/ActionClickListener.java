/*
 * Forwards a click on whichever view it is attached to into the edit screen's submitUpdate,
 * passing nothing from the clicked view.
 */
package com.talsalio.superior.ui.sales.EditSales;

import android.view.View;

final class ActionClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        this.activity.submitUpdate();
    }

    ActionClickListener(EditSalesActivity activity) {

        this.activity = activity;

    }

    final EditSalesActivity activity;
}
