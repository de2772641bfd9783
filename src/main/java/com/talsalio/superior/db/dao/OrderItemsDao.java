/*
 * Declares order item storage: read or observe the items of one order, insert an item, and delete
 * one by id.
 */
package com.talsalio.superior.db.dao;

import androidx.lifecycle.LiveData;

import com.talsalio.superior.models.OrderItems;

import java.util.List;

public interface OrderItemsDao {

    List<OrderItems> getByOrderId(String orderId);

    void insert(OrderItems item);

    LiveData<List<OrderItems>> observeByOrderId(String orderId);

    void deleteById(String id);
}
