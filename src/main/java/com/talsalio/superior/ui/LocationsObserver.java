/*
 * LiveData observer that picks a default location. When Prefs holds no location id and the list is
 * not empty, it stores the first location's id. An id already stored is never replaced here.
 */
package com.talsalio.superior.ui;

import androidx.lifecycle.Observer;

import com.talsalio.superior.models.Locations;
import com.talsalio.superior.utils.Prefs;

import java.util.List;

class LocationsObserver implements Observer<List<Locations>> {
    final SalesFragment fragment;

    LocationsObserver(SalesFragment sf) {
        this.fragment = sf;
    }

    @Override
    public void onChanged(List<Locations> locations) {
        if (!Prefs.getLocationId(fragment.context).isEmpty()) {
            return;
        }
        if (locations.isEmpty()) {
            return;
        }
        Prefs.setLocationId(fragment.context, locations.get(0).getId());
    }
}
