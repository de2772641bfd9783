/*
 * When the save view is tapped, passes the form's current name, type, address, phone and email to
 * createLocation, as submitForm does for the menu item.
 */
package com.talsalio.superior.ui.shoplocations;

import android.view.View;

final class SaveClickListener implements View.OnClickListener {
    final AddNewLocationActivity activity;

    SaveClickListener(AddNewLocationActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View it) {
        this.activity.createLocation(this.activity.getNameInput().getText().toString(), this.activity.getLocationType(), this.activity.getAddressInput().getText().toString(), this.activity.getPhoneInput().getText().toString(), this.activity.getEmailInput().getText().toString());
    }
}
