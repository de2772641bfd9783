/*
 * Reports the outcome of the purchase post started by savePurchases. Because of observeOn, it runs
 * on the main thread.
 */
package com.talsalio.superior.ui.purchases.receive_purchases.adapter;

import android.util.Log;
import android.widget.Toast;

class SavePurchaseObserver implements io.reactivex.CompletableObserver {
    final  PurchaseListAdapter adapter;
    final  boolean [] result;

    SavePurchaseObserver(PurchaseListAdapter adapter, boolean[] result) {
        this.adapter = adapter;
        this.result = result;
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {}

    @Override
    public void onComplete() {

        // onComplete covers both outcomes: result[0] chooses between the success and retry
        // messages.
        String tost = result[0] ? "Purchases saved successfully" : "Purchases not saved.Try again";
        Toast.makeText(adapter.context, tost, Toast.LENGTH_SHORT).show();
        Log.e("Purchase Post", "Success Status--" + result[0]);
    }

    @Override
    public void onError(Throwable e) {
        // This runs when the action threw, so result[0] is still false unless it was set before
        // the failure.
        Toast.makeText(adapter.context, "Something went wrong.Try again", Toast.LENGTH_SHORT).show();
        Log.e("Purchase Post", "error --" + e.getMessage() + " status " + result[0]);
    }
}
