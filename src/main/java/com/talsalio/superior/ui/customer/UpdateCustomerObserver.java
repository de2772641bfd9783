/*
 * Reports the edit-dialog update on the main thread. Success shows the entered name and closes the
 * adapter's current dialog; failure shows an error and leaves the dialog open. Its subscription
 * goes into the adapter's disposables.
 */
package com.talsalio.superior.ui.customer;

import io.reactivex.disposables.Disposable;
import io.reactivex.CompletableObserver;

class UpdateCustomerObserver implements CompletableObserver {
    final CustomerAdapter adapter;

    UpdateCustomerObserver(CustomerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onComplete() {
        adapter.showToast("Customer " + adapter.nameInput.getText().toString() + " Updated Successfully");
        adapter.dialog.dismiss();
    }

    @Override
    public void onError(Throwable e) {
        adapter.showToast("Error Occured.Please try again");
    }

    @Override
    public void onSubscribe(Disposable d) {
        adapter.disposables.add(d);
    }
}
