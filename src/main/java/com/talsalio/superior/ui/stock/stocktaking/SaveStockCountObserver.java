/*
 * Receives the result of a completable save. The subscription goes into the activity's
 * disposables; success shows a toast, resets the input and reloads the data, and failure shows a
 * toast and logs.
 */
package com.talsalio.superior.ui.stock.stocktaking;

import android.util.Log;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

class SaveStockCountObserver implements CompletableObserver {
    final AddStockCountActivity activity;

    SaveStockCountObserver(AddStockCountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Holding the disposable in the activity's CompositeDisposable lets that container cancel
        // the save.
        activity.disposables.add(d);
    }

    @Override
    public void onComplete() {
        if (activity.isUpdate) {
            activity.showToast("Update Successfully ");
        }
        else {
            activity.showToast("Saved Successfully ");
        }

        // Resetting to "0" keeps the input parseable for the next save, and loadStockTaking then
        // refreshes the shown current count.
        activity.countInput.setText("0");
        activity.loadStockTaking();
    }

    @Override
    public void onError(Throwable e) {
        // The entered count is left as it was, so the user can retry with the same value.
        activity.showToast("Error Occured.Kindly try again");
        Log.e("Error Saving", "onError: " + e.getMessage());
    }
}
