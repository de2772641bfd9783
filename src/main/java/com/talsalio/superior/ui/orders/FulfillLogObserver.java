package com.talsalio.superior.ui.orders;

import android.util.Log;

import e.b.b.b_2;
import e.b.c_2;

/**
 * Observer for the local fulfil-log write. It only logs the outcome and changes no UI or stored
 * state.
 */
class FulfillLogObserver implements c_2 {
       final OrderItemsActivity activity;

       FulfillLogObserver(OrderItemsActivity orderItemsActivity) {
           activity = orderItemsActivity;
       }

       @Override
       public void onSubscribe(b_2 d) {
           activity.disposables.add(d);
       }

       @Override
       public void onError(Throwable e) {
           Log.e("Fullfill", "onComplete: error "+ e.getMessage());
       }

       @Override
       public void onComplete() {
           Log.e("Fullfill", "onComplete: success" );

       }
   }
