/*
 * Reacts to the Completable that creates an order. Its Disposable joins the activity's shared set
 * so it is disposed with the others. A failure only shows an error toast; success reloads the
 * order items for the stored order number.
 */
package com.talsalio.superior.ui.orders;

import android.widget.Toast;

import lib.toast.styled.Toasty;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

class CreateOrderObserver implements CompletableObserver {
       final OrderItemsActivity activity;
       final String orderNo;

       CreateOrderObserver(OrderItemsActivity act, String orderNo) {
           activity = act;
           this.orderNo = orderNo;
       }

       @Override
       public void onSubscribe(Disposable d) {
           activity.disposables.add(d);
       }

       @Override
       public void onError(Throwable e) {
           Toasty.error(activity.context,"Error occured kindly try again",Toast.LENGTH_LONG,true).show();

       }

       @Override
       public void onComplete() {
           // The order number is the one captured at construction, so the reload targets the order
           // this observer was created for.
           activity.fetchOrderItemsSince(orderNo);
       }
   }
