/*
 * Shows or hides the add-image area as its switch changes, and starts pickImageWithPermission when
 * the area is shown.
 */
package com.talsalio.superior.ui.products;

import android.view.View;
import android.widget.CompoundButton;

final class EditProductsImageToggleListener implements CompoundButton.OnCheckedChangeListener {
    final EditProductsActivity activity;

    EditProductsImageToggleListener(EditProductsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            activity.getAddImageLayout().setVisibility(View.VISIBLE);
            activity.pickImageWithPermission();
        } else {
            activity.getAddImageLayout().setVisibility(View.GONE);
            // Turning it off also clears the image URI, so no earlier pick stays stored once the
            // area is hidden.
            activity.setImageUri(null);
        }
    }
}
