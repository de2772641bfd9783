/*
 * Click handler that opens the ItemUnits screen for a result under request code 205.
 */
package com.talsalio.superior.ui.products;

import android.content.Intent;
import android.view.View;

import com.talsalio.superior.ui.products.units.ItemUnits;

final class EditProductsUnitsClickListener implements View.OnClickListener {
    final EditProductsActivity activity;

    EditProductsUnitsClickListener(EditProductsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        Intent intent = new Intent(EditProductsActivity.getContext(this.activity), ItemUnits.class);
        // The activity's result handling must tell this reply apart by 205, which differs from
        // item groups (200) and categories (210).
        activity.startActivityForResult(intent, 205);
    }
}
