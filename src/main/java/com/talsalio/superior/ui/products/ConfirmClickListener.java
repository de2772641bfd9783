/*
 * Confirm-button handler for a dialog on the edit screen. It starts the permission-checked image
 * pick and then dismisses the dialog it was built with.
 */
package com.talsalio.superior.ui.products;

import android.app.Dialog;
import android.view.View;

final class ConfirmClickListener implements View.OnClickListener {
    final EditProductsActivity activity;
    final Dialog dialog;

    ConfirmClickListener(EditProductsActivity editProductsActivity, Dialog dialog) {
        this.activity = editProductsActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.activity.pickImageWithPermission();
        this.dialog.dismiss();
    }
}
