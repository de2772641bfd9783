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
        // Registering the subscription lets the activity cancel it when it is disposed.
        activity.disposables.add(d);
    }

    @Override
    public void onComplete() {
        if (activity.isUpdate) {
            activity.showMessage("Update Successfully ");
        }
        else {
            activity.showMessage("Saved Successfully ");
        }

        // The entered count is cleared before reloading. The reloaded current count then already
        // includes the amount just saved, and it is not added twice.
        activity.newCountView.setText("0");
        activity.reloadStockCount();
    }

    @Override
    public void onError(Throwable e) {
        activity.showMessage("Error Occured.Kindly try again");
        Log.e("Error Saving", "onError: " + e.getMessage());
    }
}
