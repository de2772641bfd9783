package com.talsalio.superior.ui.products;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;

/**
 * Keeps the category section, the switch label and the activity's image-changed flag in step with
 * the switch.
 */
final class CategorySwitchListener implements CompoundButton.OnCheckedChangeListener {
    final EditProductsActivity activity;
    final LinearLayout layout;

    CategorySwitchListener(EditProductsActivity editProductsActivity, LinearLayout linearLayout) {
        this.activity = editProductsActivity;
        this.layout = linearLayout;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The label always names what the next toggle will do. On shows the layout and sets the
        // flag; off hides it and clears the flag.
        if (isChecked) {
            LinearLayout linearLayout = this.layout;
            linearLayout.setVisibility(View.VISIBLE);
            Switch switchR = EditProductsActivity.getCategorySwitch(this.activity);
            switchR.setText("Remove Category");
            EditProductsActivity.setImageChanged(this.activity, true);
        } else {
            LinearLayout linearLayout2 = this.layout;
            linearLayout2.setVisibility(View.GONE);
            Switch switchR2 = EditProductsActivity.getCategorySwitch(this.activity);
            switchR2.setText("Assign Category");
            EditProductsActivity.setImageChanged(this.activity, false);
        }
    }
}
