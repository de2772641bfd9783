/*
 * Click handler that opens the ItemGroup screen for a result under request code 200.
 */
package com.talsalio.superior.ui.products;

import android.content.Intent;
import android.view.View;

import com.talsalio.superior.ui.products.itemgroup.ItemGroup;

final class EditProductsItemGroupClickListener implements View.OnClickListener {
    final EditProductsActivity activity;

    EditProductsItemGroupClickListener(EditProductsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        Intent intent = new Intent(EditProductsActivity.getContext(this.activity), ItemGroup.class);
        // The result comes back under code 200, which keeps it apart from 205 for units and 210
        // for categories.
        activity.startActivityForResult(intent, 200);
    }
}
