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
        fragment.locations.addAll(locations);
        for (Locations location : fragment.locations) {
            list.add(location.getName());

        }
    }
}
