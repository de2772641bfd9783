/*
 * Reports the result of saving a location for the purchase detail screen as a short toast, naming
 * the location on success and showing a generic retry message on any failure.
 */
package com.talsalio.superior.ui.purchases.receive_purchases;

import android.widget.Toast;

import com.talsalio.superior.models.Locations;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

class AddLocationObserver implements CompletableObserver {
    PurchaseItemDetailActivity activity;
    Locations location;

    AddLocationObserver(PurchaseItemDetailActivity activity, Locations location) {
        this.activity = activity;
        this.location = location;
    }

    @Override
    public void onComplete() {
        Toast.makeText(activity.context, " " + location.getName() + " added successfully"
                , Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(Throwable e) {
        // The error itself is neither logged nor shown.
        Toast.makeText(activity.context, "Error .Kindly try again", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onSubscribe(Disposable d) {
        // Registers the subscription with the activity's disposables so the activity can cancel a
        // pending save.
        activity.disposables.add(d);
    }
}
