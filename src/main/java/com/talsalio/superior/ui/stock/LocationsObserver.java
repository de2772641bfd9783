/*
 * Opens the stock transfer dialog once the location list arrives from the local database, taking
 * the source row and product data from the adapter behind the confirm listener.
 */
package com.talsalio.superior.ui.stock;

import androidx.lifecycle.Observer;

import com.talsalio.superior.models.Locations;

import java.util.List;

class LocationsObserver implements Observer<List<Locations>> {
    final TransferConfirmListener parent;

    LocationsObserver(TransferConfirmListener parent) {
        this.parent = parent;
    }

    @Override
    public void onChanged(List<Locations> locations) {

        // Runs on each emission of the observed locations, so a later change to the location table
        // opens the dialog again; the database list becomes the destination choices.
        new StockDetails().showTransferDialog(parent.owner.adapter.locations.get(parent.owner.position), parent.owner.adapter.locations, locations, parent.owner.adapter.productId, parent.owner.adapter.context, parent.owner.adapter.productName);


    }
}
