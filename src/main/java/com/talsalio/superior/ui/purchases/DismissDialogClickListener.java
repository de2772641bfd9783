/*
 * Closes the given dialog on click and leaves all purchase form state as it was; the purchase
 * confirmation dialog uses it for its decline button.
 */
package com.talsalio.superior.ui.purchases;

import android.app.Dialog;
import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
    final PurchaseActivity activity;
    final Dialog dialog;

    DismissDialogClickListener(PurchaseActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
