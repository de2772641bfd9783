/*
 * RxJava Action that posts purchases through SyncManager2 using the adapter's context. It stores
 * the boolean outcome in result[0] for SavePurchaseObserver.
 */
package com.talsalio.superior.ui.purchases.receive_purchases.adapter;

import com.talsalio.superior.utils.SyncManager2;

import io.reactivex.functions.Action;

class SavePurchaseAction implements Action{

    final PurchaseListAdapter adapter;
    final boolean[] result;

    SavePurchaseAction(PurchaseListAdapter adapter, boolean[] result) {
        this.adapter = adapter;
        this.result = result;
    }

    @Override
    public void run() throws Exception {
        result[0] = SyncManager2.postPurchases(adapter.context);
    }
}
