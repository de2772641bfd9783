/*
 * Click handler that passes every click to the edit screen's pickImageWithPermission. It keeps no
 * state beyond that screen reference and ignores which view was clicked.
 */
package com.talsalio.superior.ui.products;

import android.view.View;

final class ActionClickListener implements View.OnClickListener {
    final EditProductsActivity activity;

    ActionClickListener(EditProductsActivity editProductsActivity) {
        this.activity = editProductsActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.pickImageWithPermission();
    }
}
