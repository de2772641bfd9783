/*
 * Click handler that opens the ProductCategory screen for a result under request code 210.
 */
package com.talsalio.superior.ui.products;

import android.content.Intent;
import android.view.View;

import com.talsalio.superior.ui.products.category.ProductCategory;

final class EditProductsCategoryClickListener implements View.OnClickListener {
    final EditProductsActivity activity;

    EditProductsCategoryClickListener(EditProductsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        Intent intent = new Intent(EditProductsActivity.getContext(activity), ProductCategory.class);
        // Code 210 differs from the 200 used for item groups and the 205 used for units, so the
        // activity can tell the returned results apart.
        activity.startActivityForResult(intent, 210);
    }
}
