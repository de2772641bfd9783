/*
 * Watches the product list and starts a sync whenever it is empty. The sync manager is built from
 * a SuperiorApi created by the Retrofit client.
 */
package com.talsalio.superior.ui;

import androidx.lifecycle.Observer;

import com.talsalio.superior.api.RetrofitProvider;
import com.talsalio.superior.api.SuperiorApi;
import com.talsalio.superior.models.Products;
import com.talsalio.superior.utils.SyncManager3;

import java.util.List;

class EmptyProductsObserver implements Observer<List<Products>> {
    final MainActivityDash dashActivity;
    EmptyProductsObserver(MainActivityDash mainActivityDash) {
        this.dashActivity = mainActivityDash;
    }

    @Override
    public void onChanged(List<Products> products) {
        if (products.isEmpty()) {
            // The executor starts a new thread for each runnable, and each empty emission starts
            // another sync.
            SyncManager3 syncManager3 = SyncManager3.init(RetrofitProvider.getClient(dashActivity.context).create(SuperiorApi.class), (runnable) -> (new Thread(runnable)).start(), dashActivity.context);
            syncManager3.startSync();
        }
    }
}
