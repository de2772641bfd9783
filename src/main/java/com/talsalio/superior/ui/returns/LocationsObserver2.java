/*
 * Keeps the location spinner's entries in step with the locally stored locations, and refreshes
 * the fragment's locations list, which ReturnSaveClickListener searches by name.
 */
package com.talsalio.superior.ui.returns;

import androidx.lifecycle.Observer;

import com.talsalio.superior.models.Locations;

import java.util.List;

class LocationsObserver2 implements Observer<List<Locations>> {
    final ReturnsModalFragment fragment;
    final List list;

    LocationsObserver2(ReturnsModalFragment fragment, List list) {
        this.fragment = fragment;
        this.list = list;
    }

    @Override
    public void onChanged(List<Locations> locations) {
        fragment.locations.clear();
        fragment.locations.addAll(locations);
        // Keeps the first entry, the "Select Location " prompt, and removes the rest before adding
        // the new names. For example, ["Select Location ", "A", "B"] with one new location "C"
        // becomes ["Select Location ", "C"].
        if (list.size() > 1) {
            list.subList(1, list.size()).clear();
        }
        for (Locations location : fragment.locations) {
            list.add(location.getName());
        }
    }
}
