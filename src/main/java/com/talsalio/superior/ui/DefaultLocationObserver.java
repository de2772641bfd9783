/*
 * Picks a default location once the location list arrives, saving the first entry's id only while
 * no location id has been stored yet.
 */
package com.talsalio.superior.ui;

import androidx.lifecycle.Observer;

import com.talsalio.superior.models.Locations;
import com.talsalio.superior.utils.Prefs;

import java.util.List;

class DefaultLocationObserver implements Observer<List<Locations>> {
    final MainActivityDash dashActivity;
    DefaultLocationObserver(MainActivityDash dashActivity) {
        this.dashActivity = dashActivity;
    }
    @Override
    public void onChanged(List<Locations> locations) {
        String locationId = Prefs.getLocationId(dashActivity.context);
        // For example, an empty stored id and a list [A, B] saves A's id; a stored id is never
        // overwritten.
        if (locationId.isEmpty()  && !locations.isEmpty()){
            Prefs.setLocationId(dashActivity.context, locations.get(0).getId());
        }
    }
}
