/*
 * Fills the location spinner's name list from observed database rows. Each update appends the
 * delivered locations to the activity's location list, then copies every name in that list into
 * the given items.
 */
package com.talsalio.superior.ui.purchases;

import androidx.lifecycle.Observer;

import com.talsalio.superior.models.Locations;

import java.util.List;

// Locations Data Observer
class LocationsObserver implements Observer<List<Locations>> {
    final PurchaseActivity activity;
    final List items;

    LocationsObserver(PurchaseActivity activity, List items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onChanged(List<Locations> locations) {
        activity.locations.addAll(locations);
        for (Locations location : activity.locations) {
            items.add(location.getName());
        }
    }
}
