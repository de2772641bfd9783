/*
 * Keeps the item group section, the switch label and the AddProduct hasItemGroup flag in step with
 * the switch. Checking shows the layout and sets the flag true. Unchecking hides the layout with
 * GONE, so it takes no space, and clears the flag.
 */
package com.talsalio.superior.ui.products;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;

class ItemGroupToggleListener implements CompoundButton.OnCheckedChangeListener {

    final LinearLayout itemGroupLayout;
    final Switch itemGroupSwitch;
    final AddProduct product;

    ItemGroupToggleListener(AddProduct product, LinearLayout itemGroupLayout, Switch itemGroupSwitch) {
        this.product = product;
        this.itemGroupLayout = itemGroupLayout;
        this.itemGroupSwitch = itemGroupSwitch;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {

        if (checked) {
            itemGroupLayout.setVisibility(View.VISIBLE);
            // The label names the action the next toggle performs, not the state just entered.
            itemGroupSwitch.setText("Remove ItemGroup");
            product.hasItemGroup = true;
        } else {
            itemGroupLayout.setVisibility(View.GONE);
            itemGroupSwitch.setText("Assign ItemGroup");
            product.hasItemGroup = false;
        }
    }
}
