/*
 * Sets the details screen's bottomSheetDialog field to null once that dialog is dismissed, so the
 * screen keeps no reference to a closed sheet.
 */
package com.talsalio.superior.ui.products;

import android.content.DialogInterface;

class DetailsDismissListener implements DialogInterface.OnDismissListener {

    final ProductDetailsActivity activity;

    DetailsDismissListener(ProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        this.activity.bottomSheetDialog = null;
    }
}
