/*
 * Keeps the category section, the switch label and the AddProduct hasCategory flag in step with
 * the switch. Checking the switch shows the layout and sets the flag true. Unchecking hides the
 * layout with GONE, so it takes no space, and clears the flag.
 */
package com.talsalio.superior.ui.products;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;

class CategoryToggleListener implements CompoundButton.OnCheckedChangeListener {

    final LinearLayout categoryLayout;
    final Switch categorySwitch;
    final AddProduct product;

    CategoryToggleListener(AddProduct product, LinearLayout categoryLayout, Switch categorySwitch) {

        this.product = product;
        this.categoryLayout = categoryLayout;
        this.categorySwitch = categorySwitch;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {

        if (checked) {
            categoryLayout.setVisibility(View.VISIBLE);
            // The label names the action the next toggle will perform, not the current state.
            categorySwitch.setText("Remove Category");
            product.hasCategory = true;

        } else {
            categoryLayout.setVisibility(View.GONE);
            categorySwitch.setText("Assign Category");
            product.hasCategory = false;
        }
    }
}
