/*
 * Receives each database emission of all locations for ListLocationsActivity and switches the
 * screen between the list and the empty state.
 */
package com.talsalio.superior.ui.shoplocations;

import android.view.View;

import androidx.lifecycle.Observer;

import com.talsalio.superior.R;
import com.talsalio.superior.models.Locations;

import java.util.List;

class LocationsObserver implements Observer<List<Locations>> {
    final ListLocationsActivity activity;

    LocationsObserver(ListLocationsActivity activity) {
        this.activity = activity;
    }

    public void onChanged(List<Locations> list) {
        // Each emission is appended to the activity's list; only loadLocations clears that list.
        activity.locations.addAll(list);
        // A non-empty result gets a new adapter over the emitted list itself and hides the
        // spinner, empty view and retry button. An empty result removes the adapter and shows the
        // empty view with the add button.
        if (!list.isEmpty()) {
            activity.recyclerView.setAdapter(new LocationsAdapter(list, activity.context, activity, activity.manageMode));
            activity.progressBar.setVisibility(View.GONE);
            activity.emptyView.setVisibility(View.GONE);
            activity.messageText.setText(activity.getString(R.string.no_item_groups));
            activity.syncButton.setVisibility(View.GONE);
        } else {
            activity.recyclerView.setAdapter(null);
            activity.progressBar.setVisibility(View.GONE);
            activity.emptyView.setVisibility(View.VISIBLE);
            activity.addButton.setVisibility(View.VISIBLE);
            activity.messageText.setText(activity.getString(R.string.no_location));
        }
    }
}
