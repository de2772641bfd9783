/*
 * Dialog button handler that deletes the product shown on the details screen, ignoring which
 * button was pressed and using that product's id at click time.
 */
package com.talsalio.superior.ui.products;

import android.content.DialogInterface;

class ProductDetailsDeleteDialogListener implements DialogInterface.OnClickListener {
    final ProductDetailsActivity activity;

    ProductDetailsDeleteDialogListener(ProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.deleteProduct(activity.product.getId());
    }
}
