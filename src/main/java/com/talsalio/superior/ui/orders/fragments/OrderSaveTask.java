/*
 * Builds an OrderEntity from the given order number, amount and placed date plus the fragment's
 * current customer. When run, it inserts that entity through the local database's order DAO with
 * the state "in".
 */
package com.talsalio.superior.ui.orders.fragments;

import com.talsalio.superior.db.dao.OrderDao;
import com.talsalio.superior.models.OrderEntity;

import io.reactivex.functions.Action;
import kotlin.jvm.internal.Intrinsics;

final class OrderSaveTask implements Action {
    public final void run() {
        OrderDao orderDao = this.fragment.getLocalDb().getOrderDao();
        // Each value is checked before the entity is built, so a null order number, customer id,
        // placed date or customer name throws before anything is written.
        Intrinsics.checkNotNullExpressionValue(this.orderNo, "orderNo");
        String customerId = this.fragment.getCustomer().getId();
        Intrinsics.checkNotNullExpressionValue(customerId, "customer.id");
        Intrinsics.checkNotNullExpressionValue(this.placedDate, "placed_date");
        String customerName = this.fragment.getCustomer().getName();
        Intrinsics.checkNotNullExpressionValue(customerName, "customer.name");
        // The state is always "in", the same value OrderRecordObserver passes on to
        // OrderItemsActivity.
        orderDao.insertOrder(new OrderEntity(this.orderNo, customerId, this.amount, "in", this.placedDate, customerName));
    }

    OrderSaveTask(LocalOrdersFragment fragment, String orderNo, String amount, String placedDate) {
        this.fragment = fragment;
        this.orderNo = orderNo;
        this.amount = amount;
        this.placedDate = placedDate;
    }

    final LocalOrdersFragment fragment;
    final String orderNo;
    final String amount;
    final String placedDate;
}
