/*
 * Opens the ItemUnits screen for a result whenever the watched view gains focus; losing focus does
 * nothing.
 */
package com.talsalio.superior.ui.products;

import android.content.Intent;
import android.view.View;

import com.talsalio.superior.ui.products.units.ItemUnits;

final class ItemUnitsFocusListener implements View.OnFocusChangeListener
{
    final NewBasicProductActivity activity;

    ItemUnitsFocusListener(NewBasicProductActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus)
    {
        if(hasFocus)
        {
            Intent unitsActivity = new Intent(activity.getContext(), ItemUnits.class);
            // Request code 205 is the same one OpenItemUnitsClickListener uses, so a returned
            // result cannot tell the two launches apart.
            activity.startActivityForResult(unitsActivity, 205);
        }
    }
}
