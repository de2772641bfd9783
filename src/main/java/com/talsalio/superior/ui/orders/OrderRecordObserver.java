/*
 * Observes the Completable that records a new local order. On completion it confirms with two
 * toasts, then opens OrderItemsActivity for that order in state "in" with the selected customer's
 * id and name. An error shows a retry toast, and the subscription is added to the activity's
 * disposables.
 */
package com.talsalio.superior.ui.orders;

import android.content.Intent;
import android.widget.Toast;

import lib.toast.styled.Toasty;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

class OrderRecordObserver implements CompletableObserver {
    final LocalOrdersActivity activity;
    final String orderNo;

    OrderRecordObserver(LocalOrdersActivity localOrdersActivity, String orderNo) {
        activity = localOrdersActivity;
        this.orderNo = orderNo;
    }

    @Override
    public void onComplete() {
        Toasty.success(activity.context, "Order Recorded Successfully!", Toast.LENGTH_SHORT, true).show();
        Toasty.info(activity.context, "Add ordered items for this order", Toast.LENGTH_LONG, true).show();
        Intent takeOrder = new Intent(activity.context,OrderItemsActivity.class);
        takeOrder.putExtra("OrderNo",orderNo);
        takeOrder.putExtra("state", "in");
        takeOrder.putExtra("customer",activity.selectedCustomer.getId());
        takeOrder.putExtra("customerName",activity.selectedCustomer.getName());
        activity.startActivity(takeOrder);
    }

    @Override
    public void onError(Throwable e) {
        activity.showToast("Error Occured try again");
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // The subscription is kept in the activity's disposables so it can be disposed of along
        // with them.
        this.activity.disposables.add(disposable);
    }
}
