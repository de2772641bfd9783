package com.talsalio.superior.ui.products;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;

/**
 * Keeps the item-group section, the switch label and the activity's variants-changed flag in step
 * with the switch.
 */
final class ItemGroupSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final EditProductsActivity activity;
    final LinearLayout layout;

    ItemGroupSwitchListener(EditProductsActivity editProductsActivity, LinearLayout linearLayout) {
        this.activity = editProductsActivity;
        this.layout = linearLayout;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // On shows the layout and sets the flag; off hides it and clears the flag. The label names
        // the next action.
        if (isChecked) {
            LinearLayout linearLayout = this.layout;
            linearLayout.setVisibility(View.VISIBLE);
            Switch switchR = EditProductsActivity.getItemGroupSwitch(this.activity);
            switchR.setText("Remove ItemGroup");
            EditProductsActivity.setVariantsChanged(this.activity, true);
        } else {
            LinearLayout linearLayout2 = this.layout;
            linearLayout2.setVisibility(View.GONE);
            Switch switchR2 = EditProductsActivity.getItemGroupSwitch(this.activity);
            switchR2.setText("Assign ItemGroup");
            EditProductsActivity.setVariantsChanged(this.activity, false);
        }
    }
}
