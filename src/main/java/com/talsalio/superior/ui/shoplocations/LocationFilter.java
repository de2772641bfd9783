/*
 * Case-insensitive name filter for LocationsAdapter, run through Android's Filter: matching
 * happens off the main thread in performFiltering, and publishResults applies the result on the
 * main thread.
 */
package com.talsalio.superior.ui.shoplocations;

import android.widget.Filter;

import com.talsalio.superior.models.Locations;

import java.util.ArrayList;
import java.util.List;

class LocationFilter extends Filter {
    final LocationsAdapter adapter;

    LocationFilter(LocationsAdapter adapter) {
        this.adapter = adapter;
    }

    protected FilterResults performFiltering(CharSequence it) {
        List<Locations> locations;
        String charString = it.toString();
        // An empty query keeps the adapter's full list. Otherwise each row whose lowercased name
        // contains the lowercased query is copied, so "Ma" matches both "Main Shop" and "Farmacy".
        if (charString.isEmpty()) {
            locations = adapter.locations;
        } else {
            ArrayList<Locations> filteredList = new ArrayList<Locations>();
            for (Locations row : adapter.locations) {
                if (row.getName().toLowerCase().contains(charString.toLowerCase())) {
                    filteredList.add(row);
                }
            }
            locations = filteredList;
        }
        FilterResults filterResults = new FilterResults();
        filterResults.values = locations;
        return filterResults;
    }

    protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
        // Replaces the adapter's visible list with the result and redraws every row.
        adapter.filteredLocations = (ArrayList<Locations>) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
