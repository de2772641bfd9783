/*
 * Writes the supplier's id onto the purchase the activity is showing, in the local database. As an
 * Action, it runs on whatever scheduler the caller subscribes it on.
 */
package com.talsalio.superior.ui.purchases.receive_purchases;

import com.talsalio.superior.db.Local_Db;
import com.talsalio.superior.models.Supplier;

import io.reactivex.functions.Action;

class SaveSupplierTask implements Action {
    PurchaseItemDetailActivity activity;
    Supplier supplier;

    SaveSupplierTask(PurchaseItemDetailActivity activity, Supplier supplier) {
        this.activity = activity;
        this.supplier = supplier;
    }

    @Override
    public void run() throws Exception {
        Local_Db.getInstance(activity.context)
                .getPurchaseDao()
                .updatePurchaseSupplier(supplier.getId(), activity.purchaseId);
    }
}
