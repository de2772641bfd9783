/*
 * Observer that copies each non-null Locations emission into the add-user screen, shows its name
 * in the location text, and relabels the choose button as "Change Location".
 */
package com.talsalio.superior.ui.users;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.talsalio.superior.models.Locations;

import kotlin.jvm.internal.Intrinsics;

final class LocationObserver<T> implements Observer<Locations> {
    final AddUserActivity activity;

    LocationObserver(AddUserActivity addUserActivity) {
        this.activity = addUserActivity;
    }

    @Override
    public final void onChanged(Locations locations) {
        // A null emission is ignored, so the previous choice and the button label stay as they
        // were.
        if (locations != null) {
            this.activity.setLocations(locations);
            TextView locationText = this.activity.getLocationText();
            Locations locations2 = this.activity.getLocations();
            if (locations2 == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            locationText.setText(locations2.getName());
            this.activity.getChooseLocationButton().setText("Change Location");
        }
    }
}
