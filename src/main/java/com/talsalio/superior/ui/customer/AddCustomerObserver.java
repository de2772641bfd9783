package com.talsalio.superior.ui.customer;

import e.b.b.b_2;
import e.b.c_2;

/**
 * On success, shows the name still in the input and closes the add dialog. On error the dialog
 * stays open so the user can retry.
 */
class AddCustomerObserver implements c_2 {
    final CustomerActivity activity;

    AddCustomerObserver(CustomerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        activity.showToast("Customer " + activity.nameInput.getText().toString() + " Added Successfully");
        activity.dialog.dismiss();
    }

    @Override
    public void onError(Throwable e) {
        activity.showToast("Error Occured.Please try again");
    }

    @Override
    public void onSubscribe(b_2 d) {
        activity.disposables.b(d);
    }
}
