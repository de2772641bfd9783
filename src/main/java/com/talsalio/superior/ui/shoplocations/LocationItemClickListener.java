/*
 * Handles a tap on one bound row of LocationsAdapter, using the position and holder captured when
 * the row was bound.
 */
package com.talsalio.superior.ui.shoplocations;

import android.view.View;

import com.talsalio.superior.models.Locations;

class LocationItemClickListener implements View.OnClickListener {
    final LocationsAdapter adapter;
    final int position;
    final LocationsAdapter.LocationViewHolder holder;

    LocationItemClickListener(LocationsAdapter adapter, int position, LocationsAdapter.LocationViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    /**
     * In selection mode the row's location is returned to ListLocationsActivity, which finishes.
     * In manage mode the row's more icon is shown and the adapter's selection hook runs.
     */
    public void onClick(View view) {
        Boolean mode = adapter.manageMode;
        if (!mode) {
            adapter.activity.finishWithLocation((Locations) adapter.filteredLocations.get(position));
            holder.moreImage.setVisibility(View.GONE);
        } else {
            holder.moreImage.setVisibility(View.VISIBLE);
            adapter.onSelectionChanged();
        }
    }
}
