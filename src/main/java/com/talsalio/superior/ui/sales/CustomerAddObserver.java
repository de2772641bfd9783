/*
 * Receives the outcome of an RxJava Completable for a customer change on ReceiptDetailsActivity
 * and reports it by a short toast, naming the customer on success.
 */
package com.talsalio.superior.ui.sales;

import android.widget.Toast;

import com.talsalio.superior.models.Customer;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

class CustomerAddObserver implements CompletableObserver {
    final ReceiptDetailsActivity activity;
    final Customer customer;

    CustomerAddObserver(ReceiptDetailsActivity activity, Customer customer) {
        this.activity = activity;
        this.customer = customer;
    }


    @Override
    public void onSubscribe(Disposable disposable) {
        // The subscription goes into the activity's disposables collection, so its lifetime is
        // handled there rather than kept by this observer.
        activity.disposables.add(disposable);

    }

    @Override
    public void onComplete() {
        Toast.makeText(activity.context, "Customer " + customer.getName() + " added successfully", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(Throwable e) {
        // The throwable is not shown or logged; every failure gives the same toast.
        Toast.makeText(activity.context, "Error .Kindly try again", Toast.LENGTH_SHORT).show();
    }
}
