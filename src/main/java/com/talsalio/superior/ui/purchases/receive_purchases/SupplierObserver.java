package com.talsalio.superior.ui.purchases.receive_purchases;

import androidx.lifecycle.Observer;

import com.talsalio.superior.models.Supplier;

class SupplierObserver implements Observer<Supplier> {
    PurchaseItemDetailActivity activity;

    SupplierObserver(PurchaseItemDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Supplier supplier) {
        // The name is shown for any supplier. activity.supplier is filled only when it does not
        // hold one yet. A null supplier throws here.
        activity.customerNameText.setText(supplier.getName());
        if (activity.supplier == null) {
            activity.supplier = supplier;
        }
    }
}
