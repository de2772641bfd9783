/*
 * Click handler that starts ItemUnits from the Manage activity it was given at construction; the
 * intent carries no extras.
 */
package com.talsalio.superior.ui.other;

import android.content.Intent;
import android.view.View;

import com.talsalio.superior.ui.products.units.ItemUnits;

/**
 * Manage tile: Opens the units of measure.
 */
class ManageProductUnitsClickListener implements View.OnClickListener {
    /**
     * Serves both as the Context for the intent and as the activity that starts it.
     */
    final Manage activity;

    ManageProductUnitsClickListener(Manage activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, ItemUnits.class);
        activity.startActivity(intent);
    }
}
