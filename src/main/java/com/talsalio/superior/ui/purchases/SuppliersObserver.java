/*
 * Feeds supplier rows observed from the database into the activity's supplier list, and their
 * names into the spinner item list passed in, appending on each change after the placeholder
 * entry.
 */
package com.talsalio.superior.ui.purchases;

import androidx.lifecycle.Observer;

import com.talsalio.superior.models.Supplier;

import java.util.List;

class SuppliersObserver implements Observer<List<Supplier>> {
    final PurchaseActivity activity;
    final List items;

    SuppliersObserver(PurchaseActivity activity, List items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onChanged(List<Supplier> suppliers) {
        for (Supplier supplier : suppliers) {
            activity.suppliers.addAll(suppliers);
            items.add(supplier.getName());
        }
    }
}
