/*
 * Shows a short toast with the outcome of a supplier save for the purchase detail screen: the
 * supplier's name on success, a generic retry message on any error.
 */
package com.talsalio.superior.ui.purchases.receive_purchases;

import android.widget.Toast;

import com.talsalio.superior.models.Supplier;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

class AddSupplierObserver implements CompletableObserver {
    PurchaseItemDetailActivity activity;
    Supplier supplier;

    AddSupplierObserver(PurchaseItemDetailActivity activity, Supplier supplier) {
        this.activity = activity;

        this.supplier = supplier;
    }

    @Override
    public void onComplete() {
        Toast.makeText(activity.context, "Supplier " + supplier.getName() + " added successfully"
                , Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(Throwable e) {
        // The error itself is neither logged nor shown.
        Toast.makeText(activity.context, "Error .Kindly try again", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onSubscribe(Disposable d) {
        // Hands the subscription to the activity's disposables so it is cancelled along with them.
        activity.disposables.add(d);
    }
}
