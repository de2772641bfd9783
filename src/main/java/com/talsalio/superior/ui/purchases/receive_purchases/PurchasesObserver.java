package com.talsalio.superior.ui.purchases.receive_purchases;

import android.view.View;

import androidx.lifecycle.Observer;

import com.talsalio.superior.models.Purchase;
import com.talsalio.superior.ui.purchases.receive_purchases.adapter.PurchaseListAdapter;

import java.util.List;

/**
 * Observer that shows the loaded purchases
 */
final class PurchasesObserver<T> implements Observer<List<Purchase>> {
    final PurchasesActivity activity;

    PurchasesObserver(PurchasesActivity activity) {
        this.activity = activity;
    }

    /**
     * Default onChanged method that is used to listen to database value changes.
     *
     * @param purchaseList A list of purchases.
     */
    @Override
    public void onChanged(final List<Purchase> purchaseList) {
        showPurchases(purchaseList);
    }

    /**
     * Checks if there is any Purchases. Either loads the Loaded
     * Purchase into the Recycler View or a message that says No Purchases
     *
     * @param purchaseList A list for available Purchases Received.
     */
    public final void showPurchases(List<Purchase> purchaseList) {
        // Progress and refresh indicators are cleared on every change, including empty ones.
        activity.getProgressBar().setVisibility(View.GONE);
        activity.getSwipeToRefresh().setRefreshing(false);
        // A new adapter is created and attached on every change, empty or not, and kept as the
        // activity's adapter.
        PurchaseListAdapter purchaseListAdapter = new PurchaseListAdapter(purchaseList, activity);
        activity.getRecyclerView().setAdapter(purchaseListAdapter);
        activity.setAdapter(purchaseListAdapter); // the date filter works on the shown adapter
        activity.getNoPurchaseLayout().setVisibility(purchaseList.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
