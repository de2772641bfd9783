/*
 * Click handler whose only action is to call pickImageWithPermission on the edit activity.
 */
package com.talsalio.superior.ui.products;

import android.view.View;

final class EditProductsSaveClickListener implements View.OnClickListener {
    final EditProductsActivity activity;

    EditProductsSaveClickListener(EditProductsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        activity.pickImageWithPermission();
    }
}
