package com.talsalio.superior.ui.orders;

import d.a.a.e_2;

import e.b.b.b_2;
import e.b.c_2;

/**
 * Observer for creating an order. On success it reloads the order's items for orderNo.
 */
class CreateOrderObserver implements c_2 {
       final OrderItemsActivity activity;
       final String orderNo;

       CreateOrderObserver(OrderItemsActivity act, String orderNo) {
           activity = act;
           this.orderNo = orderNo;
       }

       @Override
       public void onSubscribe(b_2 d) {
           // Kept in the activity's disposables collection rather than held here.
           activity.disposables.add(d);
       }

       @Override
       public void onError(Throwable e) {
           e_2.a(activity.context,"Error occured kindly try again",1,true).show();

       }

       @Override
       public void onComplete() {
           // Runs only on success. An error shows a message and leaves the item list as it was.
           activity.fetchOrderItemsSince(orderNo);
       }
   }
