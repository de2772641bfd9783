package com.talsalio.superior.ui.customer;

import e.b.b.b_2;
import e.b.c_2;

/**
 * Completion handler for edits. On error the edit dialog stays open for another try.
 */
class UpdateCustomerObserver implements c_2 {
    final CustomerAdapter adapter;

    UpdateCustomerObserver(CustomerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onComplete() {
        adapter.showToast("Customer " + adapter.nameInput.getText().toString() + " Added Successfully");
        adapter.dialog.dismiss();
    }

    @Override
    public void onError(Throwable e) {
        adapter.showToast("Error Occured.Please try again");
    }

    @Override
    public void onSubscribe(b_2 d) {
        adapter.disposables.b(d);
    }
}
