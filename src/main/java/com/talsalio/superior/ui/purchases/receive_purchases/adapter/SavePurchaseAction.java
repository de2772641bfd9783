package com.talsalio.superior.ui.purchases.receive_purchases.adapter;

import com.talsalio.superior.utils.SyncManager2;

import e.b.d.a_2;

class SavePurchaseAction implements a_2{

    final PurchaseListAdapter adapter;
    final boolean[] result;

    SavePurchaseAction(PurchaseListAdapter adapter, boolean[] result) {
        this.adapter = adapter;
        this.result = result;
    }

    /**
     * run() returns nothing, so the post result goes out through the shared array cell.
     */
    @Override
    public void run() throws Exception {
        result[0] = SyncManager2.postPurchases(adapter.context);
    }
}
