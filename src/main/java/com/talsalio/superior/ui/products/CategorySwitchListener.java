/*
 * Toggles a category section of the edit screen from a switch. Checking it shows the given layout,
 * relabels the switch to offer removal and sets the screen's image-changed flag; unchecking
 * reverses all three.
 */
package com.talsalio.superior.ui.products;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

final class CategorySwitchListener implements CompoundButton.OnCheckedChangeListener {
    final EditProductsActivity activity;
    final LinearLayout layout;

    CategorySwitchListener(EditProductsActivity editProductsActivity, LinearLayout linearLayout) {
        this.activity = editProductsActivity;
        this.layout = linearLayout;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The flag follows the switch state exactly, so switching on and then off leaves it false
        // again.
        if (isChecked) {
            this.layout.setVisibility(View.VISIBLE);
            EditProductsActivity.getCategorySwitch(this.activity).setText("Remove Category");
            EditProductsActivity.setImageChanged(this.activity, true);
        } else {
            this.layout.setVisibility(View.GONE);
            EditProductsActivity.getCategorySwitch(this.activity).setText("Assign Category");
            EditProductsActivity.setImageChanged(this.activity, false);
        }
    }
}
