package com.talsalio.superior.ui.customer;

import e.b.b.b_2;
import e.b.c_2;

/**
 * Mirrors AddCustomerObserver for the fragment. The dialog closes only on success, so a failed
 * save can be retried.
 */
class FragmentAddObserver implements c_2 {
    final CustomerFragment fragment;

    FragmentAddObserver(CustomerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete() {
        fragment.showMessage("Customer " + fragment.nameInput.getText().toString() + " Added Successfully");
        fragment.dialog.dismiss();
    }

    @Override
    public void onError(Throwable e) {
        fragment.showMessage("Error Occured.Please try again");
    }

    @Override
    public void onSubscribe(b_2 d) {
        fragment.disposables.b(d);
    }
}
