/*
 * Shows the observed location's name on the purchase detail screen and stores the location on the
 * activity.
 */
package com.talsalio.superior.ui.purchases.receive_purchases;

import androidx.lifecycle.Observer;

import com.talsalio.superior.models.Locations;

class LocationObserver implements Observer<Locations> {
    PurchaseItemDetailActivity activity;

    LocationObserver(PurchaseItemDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Locations location) {
        // A null location throws here.
        activity.locationText.setText(location.getName());
        activity.location = location;
    }
}
