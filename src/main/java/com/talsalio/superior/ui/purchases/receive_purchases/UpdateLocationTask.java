/*
 * Stores a location on a purchase in the local database by passing the location's id and the name
 * given at construction to updatePurchaseLocation.
 */
package com.talsalio.superior.ui.purchases.receive_purchases;

import com.talsalio.superior.db.Local_Db;
import com.talsalio.superior.models.Locations;

import io.reactivex.functions.Action;

class UpdateLocationTask implements Action {
    final PurchaseItemDetailActivity activity;
    final Locations location;
    final String name;

    UpdateLocationTask(PurchaseItemDetailActivity activity, Locations location, String name) {

        this.activity = activity;
        this.location = location;

        this.name = name;
    }

    @Override
    public void run() throws Exception {
        // The location must be non-null. Its id is read when the task runs, not when the task is
        // built.
        Local_Db.getInstance(activity.context)
                .getPurchaseDao()
                .updatePurchaseLocation(location.getId(), name);
    }
}
