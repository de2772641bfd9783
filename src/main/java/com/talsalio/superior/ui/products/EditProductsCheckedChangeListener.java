/*
 * Reacts to the switch on the edit screen. When it turns on, it opens a variation dialog, and in
 * both cases it passes the new state to setImageAdded.
 */
package com.talsalio.superior.ui.products;

import android.widget.CompoundButton;

final class EditProductsCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final EditProductsActivity activity;

    EditProductsCheckedChangeListener(EditProductsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        boolean bl = true;
        if (isChecked) {
            // With no variant names yet, the name dialog opens; otherwise the values dialog opens.
            if (activity.getVariantNames().isEmpty()) {
                activity.showAddVariationNameDialog();
            } else {
                activity.showAddVariationValuesDialog();
            }
        } else {
            bl = false;
        }
        // bl always equals isChecked, so setImageAdded(true) follows a dialog opening and
        // setImageAdded(false) follows turning off.
        activity.setImageAdded(bl);
    }
}
