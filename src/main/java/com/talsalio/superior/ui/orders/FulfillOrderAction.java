/*
 * Completable action that does two local database writes for one order. It first sets the order's
 * state to "fulfilled", then inserts a fulfilment log row naming the customer and staff member.
 */
package com.talsalio.superior.ui.orders;

import com.talsalio.superior.models.FullFillOrder;

import io.reactivex.functions.Action;

class FulfillOrderAction implements Action {
       final OrderItemsActivity activity;
       final String orderNo;
       final String customerName;
       final String staffName;

       FulfillOrderAction(OrderItemsActivity activity, String orderNo, String customerName, String staffName) {
           this.activity = activity;
           this.orderNo = orderNo;
           this.customerName = customerName;
           this.staffName = staffName;
       }

       @Override
       public void run() throws Exception {
           //mark the order fulfilled and save the fulfill log on local db
           activity.localDb.getOrderDao().updateOrderState("fulfilled", orderNo);
           // This runs only after the state update returns. If that update throws, no log row is
           // written and the Completable reports the error.
           activity.localDb.getFullFillOrderDao().insert(new FullFillOrder(0,orderNo,customerName,staffName));
       }
   }
