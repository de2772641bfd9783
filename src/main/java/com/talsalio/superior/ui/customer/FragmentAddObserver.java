/*
 * Reports the result of a customer insert started from CustomerFragment, and adds its subscription
 * to the fragment's disposables.
 */
package com.talsalio.superior.ui.customer;

import io.reactivex.disposables.Disposable;
import io.reactivex.CompletableObserver;

class FragmentAddObserver implements CompletableObserver {
    final CustomerFragment fragment;

    FragmentAddObserver(CustomerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete() {
        // On success the name is read from the still-open dialog before it is dismissed. On error
        // the dialog stays open so the user can try again.
        fragment.showMessage("Customer " + fragment.nameInput.getText().toString() + " Added Successfully");
        fragment.dialog.dismiss();
    }

    @Override
    public void onError(Throwable e) {
        fragment.showMessage("Error Occured.Please try again");
    }

    @Override
    public void onSubscribe(Disposable d) {
        fragment.disposables.add(d);
    }
}
