/*
 * Toggles an item-group section of the edit screen from a switch. Checking it shows the given
 * layout, relabels the switch to offer removal and sets the screen's variants-changed flag;
 * unchecking hides the layout, restores the assign label and clears the flag.
 */
package com.talsalio.superior.ui.products;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

final class ItemGroupSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final EditProductsActivity activity;
    final LinearLayout layout;

    ItemGroupSwitchListener(EditProductsActivity editProductsActivity, LinearLayout linearLayout) {
        this.activity = editProductsActivity;
        this.layout = linearLayout;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The flag mirrors the switch, so only the final switch state counts.
        if (isChecked) {
            this.layout.setVisibility(View.VISIBLE);
            EditProductsActivity.getItemGroupSwitch(this.activity).setText("Remove ItemGroup");
            EditProductsActivity.setVariantsChanged(this.activity, true);
        } else {
            this.layout.setVisibility(View.GONE);
            EditProductsActivity.getItemGroupSwitch(this.activity).setText("Assign ItemGroup");
            EditProductsActivity.setVariantsChanged(this.activity, false);
        }
    }
}
