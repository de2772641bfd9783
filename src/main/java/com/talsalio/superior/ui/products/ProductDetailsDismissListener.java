/*
 * When the dialog it is registered on closes, this listener sets the activity's bottomSheetDialog
 * field to null, so the activity no longer refers to the closed dialog.
 */
package com.talsalio.superior.ui.products;

import android.content.DialogInterface;

class ProductDetailsDismissListener implements DialogInterface.OnDismissListener {

    final ProductDetailsActivity activity;

    ProductDetailsDismissListener (ProductDetailsActivity activity){
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface)
    {

        activity.bottomSheetDialog = null;

    }
}
