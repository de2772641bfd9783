/*
 * Completable action that writes the given state string onto one order, found by order number,
 * through the activity's local order DAO.
 */
package com.talsalio.superior.ui.orders;

import io.reactivex.functions.Action;

class UpdateOrderStateAction implements Action {
   final OrderItemsActivity activity;
   final String state;
   final String orderNo;

   UpdateOrderStateAction(OrderItemsActivity activity, String state, String orderNo) {
       this.activity = activity;
       this.state = state;
       this.orderNo = orderNo;
   }

   @Override
   public void run() throws Exception {
       activity.localDb.getOrderDao().updateOrderState(state, orderNo);
   }
}
