/*
 * Click handler that opens the variant edit dialog with the activity's variants, read at click
 * time so that any earlier edits are included.
 */
package com.talsalio.superior.ui.products;

import android.view.View;

final class EditProductsSelectClickListener implements View.OnClickListener {
    final EditProductsActivity activity;

    EditProductsSelectClickListener(EditProductsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        activity.showVariantEditDialog(activity.getVariants());
    }
}
