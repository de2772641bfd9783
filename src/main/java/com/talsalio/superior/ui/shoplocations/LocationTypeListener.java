/*
 * Keeps the location type of AddNewLocationActivity in step with the radio group, mapping the shop
 * button to "shop" and the store button to "store".
 */
package com.talsalio.superior.ui.shoplocations;

import android.widget.RadioGroup;

import com.talsalio.superior.R;

final class LocationTypeListener implements RadioGroup.OnCheckedChangeListener {
    final AddNewLocationActivity activity;

    LocationTypeListener(AddNewLocationActivity activity) {
        this.activity = activity;
    }

    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        String type;
        if (checkedId == R.id.radio_type_shop) {
            type = "shop";
            this.activity.setLocationType(type);
        } else if (checkedId == R.id.radio_type_store) {
            type = "store";
            this.activity.setLocationType(type);
        }

    }
}
