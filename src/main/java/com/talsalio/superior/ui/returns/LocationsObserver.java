/*
 * Keeps the location spinner's list in step with the local locations table. On each change it
 * replaces the fragment's location rows and every name after index 0, which holds the placeholder
 * text.
 */
package com.talsalio.superior.ui.returns;

import androidx.lifecycle.Observer;

import com.talsalio.superior.models.Locations;

import java.util.List;

class LocationsObserver implements Observer<List<Locations>> {
    final ReturnModalFragment fragment;
    final List list;

    LocationsObserver(ReturnModalFragment returnModalFragment, List list) {
        this.fragment = returnModalFragment;
        this.list = list;
    }

    @Override
    public void onChanged(List<Locations> locations) {
        fragment.locations.clear();
        fragment.locations.addAll(locations);
        // Example: ["Select Location ", "A", "B"] with new rows [C] becomes ["Select Location ",
        // "C"].
        if (list.size() > 1) {
            list.subList(1, list.size()).clear();
        }
        for (Locations location : locations) {
            list.add(location.getName());

        }
    }
}
