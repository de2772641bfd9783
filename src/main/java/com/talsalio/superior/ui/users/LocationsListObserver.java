package com.talsalio.superior.ui.users;

import androidx.lifecycle.Observer;

import com.talsalio.superior.models.Locations;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

final class LocationsListObserver<T> implements Observer<List<Locations>> {
    final ListUsersActivity activity;

    LocationsListObserver(ListUsersActivity listUsersActivity) {
        this.activity = listUsersActivity;
    }

    @Override
    public final void onChanged(List<Locations> list) {
        if (list != null) {
            List<Locations> locations = this.activity.getLocations();
            // The activity's list must already exist; null throws NullPointerException.
            if (locations == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            // UserFetchCallback builds rows only for users whose location appears in this list.
            locations.clear(); // each emission is the whole table: replace, don't append
            locations.addAll(list);
        }
    }
}
