/*
 * Watches the Completable that records a new order for a LocalOrdersFragment. Its subscription is
 * added to the fragment's disposables. On completion it shows a success toast and a reminder
 * toast, then opens OrderItemsActivity for the same order number and customer. On error it shows a
 * retry message through the fragment.
 */
package com.talsalio.superior.ui.orders.fragments;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.talsalio.superior.ui.orders.OrderItemsActivity;

import lib.toast.styled.Toasty;
import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

/**
 * Observer for record Order
 */

public final class OrderRecordObserver implements CompletableObserver {
    public void onSubscribe(@NotNull Disposable d) {
        Intrinsics.checkNotNullParameter(d, "d");
        // The subscription joins the fragment's disposables collection, so it can be disposed
        // along with the fragment's other subscriptions.
        this.fragment.getDisposables().add(d);
    }
    @Override
    public void onComplete() {
        CharSequence successMessage = "Order Recorded Successfully!";
        Context context = this.fragment.getContext();
        if (context == null) {
            Intrinsics.throwNpe();
        }

        Toasty.success(context, successMessage, Toast.LENGTH_SHORT, true).show();
        // The context is read again before the second toast; if the fragment has no context at
        // that point, this throws.
        context = this.fragment.getContext();
        if (context == null) {
            Intrinsics.throwNpe();
        }

        Toasty.info(context, "Add ordered items for this order", Toast.LENGTH_LONG, true).show();

        // The extras carry the order number given to the constructor, the fixed state "in" and the
        // fragment's current customer id and name. The customer must therefore still be set when
        // the write completes.
        Intent intent = new Intent(this.fragment.getContext(), OrderItemsActivity.class);
        intent.putExtra("OrderNo",orderNo);
        intent.putExtra("state","in");
        intent.putExtra("customer",fragment.getCustomer().getId());
        intent.putExtra("customerName",fragment.getCustomer().getName());
        this.fragment.startActivity(intent);
    }

    public void onError(@NotNull Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
        LocalOrdersFragment.showMessage(this.fragment, "Error Occured try again");
    }

    OrderRecordObserver(LocalOrdersFragment fragment, String orderNo) {
        this.fragment = fragment;
        this.orderNo = orderNo;
    }
    final String orderNo;
    final LocalOrdersFragment fragment;
}
