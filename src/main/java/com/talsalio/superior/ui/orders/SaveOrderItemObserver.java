/*
 * Reports the result of the order-item insert on the main thread. Success closes the add-item
 * dialog and names the saved product in a toast; failure leaves the dialog open, shows a retry
 * toast and logs the message.
 */
package com.talsalio.superior.ui.orders;

import android.util.Log;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

class SaveOrderItemObserver implements CompletableObserver {
    final AddItemClickListener parent;

    SaveOrderItemObserver(AddItemClickListener addItemClickListener) {
        parent = addItemClickListener;
    }

    @Override
    public void onComplete() {

        parent.dialog.dismiss();
        parent.activity.showToast("Order Item " + parent.activity.selectedProduct.getName() + " saved successfully");
    }

    @Override
    public void onError(Throwable e) {
        parent.activity.showToast("Something went wrong went saving Order.Kindly try again");
        Log.e("Saving error ", "onError: " + e.getMessage());
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Registering the subscription lets onDestroy dispose it if the activity goes away first.
        parent.activity.disposables.add(d);
    }
}
