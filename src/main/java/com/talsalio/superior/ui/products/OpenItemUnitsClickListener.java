/*
 * Starts ItemUnits for a result with request code 205 on each click. ItemUnitsFocusListener uses
 * the same code, so the activity cannot tell the two launches apart by request code.
 */
package com.talsalio.superior.ui.products;

import android.content.Intent;
import android.view.View;

import com.talsalio.superior.ui.products.units.ItemUnits;

final class OpenItemUnitsClickListener implements View.OnClickListener {
    OpenItemUnitsClickListener(NewBasicProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent unitsActivity = new Intent(activity.getContext(), ItemUnits.class);
        activity.startActivityForResult(unitsActivity, 205);
    }

    final NewBasicProductActivity activity;
}
