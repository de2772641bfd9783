/*
 * Reports the result of a background customer insert to CustomerActivity, and puts its
 * subscription in the activity's disposables so that onDestroy cancels it.
 */
package com.talsalio.superior.ui.customer;

import io.reactivex.disposables.Disposable;
import io.reactivex.CompletableObserver;

class AddCustomerObserver implements CompletableObserver {
    final CustomerActivity activity;

    AddCustomerObserver(CustomerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        // The name is read again from the still-open dialog before it is dismissed. On error the
        // dialog stays open so the user can try again.
        activity.showToast("Customer " + activity.nameInput.getText().toString() + " Added Successfully");
        activity.dialog.dismiss();
    }

    @Override
    public void onError(Throwable e) {
        activity.showToast("Error Occured.Please try again");
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.disposables.add(d);
    }
}
