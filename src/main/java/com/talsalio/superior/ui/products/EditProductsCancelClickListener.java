/*
 * Click handler that passes every click on its view to the edit activity's static
 * runUpdateProduct, along with the activity it was built with.
 */
package com.talsalio.superior.ui.products;

import android.view.View;

final class EditProductsCancelClickListener implements View.OnClickListener {
    final EditProductsActivity activity;

    EditProductsCancelClickListener(EditProductsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        EditProductsActivity.runUpdateProduct(this.activity);
    }
}
