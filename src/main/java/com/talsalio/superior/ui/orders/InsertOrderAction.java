/*
 * RxJava Action that inserts a new local order into the order DAO, using the chosen delivery date
 * and order type and the state "in".
 */
package com.talsalio.superior.ui.orders;

import com.talsalio.superior.models.OrderEntity;

import io.reactivex.functions.Action;

class InsertOrderAction implements Action {
    final LocalOrdersActivity activity;
    final String orderNo;
    final String date;
    final String type;

    InsertOrderAction(LocalOrdersActivity localOrdersActivity, String orderNo, String deliveryDate, String orderType){
        activity=localOrdersActivity;this.orderNo=orderNo;date=deliveryDate;type=orderType;
    }

    @Override
    public void run() throws Exception {
        // selectedCustomer is read when run() executes, not at construction, so it must be set by
        // then.
        activity.localDb.getOrderDao().insertOrder(new OrderEntity(this.orderNo,activity.selectedCustomer.getId(),this.date,"in",this.type,activity.selectedCustomer.getName()));
        }
}
