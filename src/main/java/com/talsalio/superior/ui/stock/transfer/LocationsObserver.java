/*
 * Fills the activity's location-name map from each emitted list of locations, mapping each
 * location id to its name.
 */
package com.talsalio.superior.ui.stock.transfer;

import androidx.lifecycle.Observer;

import com.talsalio.superior.models.Locations;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

final class LocationsObserver<T> implements Observer<List<Locations>> {
    final StockInTransitGroupByLocActivity activity;
    LocationsObserver(StockInTransitGroupByLocActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(List<Locations> it) {
        Iterator<Locations> iterator = it.iterator();

        // Entries are added or overwritten, never removed: a repeated id keeps the last name seen,
        // and an id missing from a later list stays in the map.
        while(iterator.hasNext()) {
            Locations location = iterator.next();
            HashMap<String, String> locationNames = this.activity.getLocationNames();
            locationNames.put(location.getId(), location.getName());
        }

    }
}
