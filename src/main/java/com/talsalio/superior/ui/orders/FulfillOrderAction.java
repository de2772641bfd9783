package com.talsalio.superior.ui.orders;

import com.talsalio.superior.models.FullFillOrder;

import e.b.d.a_2;

/**
 * Background action that marks the order fulfilled locally and records the customer and staff
 * member for it.
 */
class FulfillOrderAction implements a_2 {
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
           activity.localDb.getCategoryDao().a("fulfilled", orderNo);
           // Runs after the state change. If that update throws, run() stops and no log row is
           // saved.
           activity.localDb.getCustomerCreditDao().a(new FullFillOrder(1,orderNo,customerName,staffName));
       }
   }
