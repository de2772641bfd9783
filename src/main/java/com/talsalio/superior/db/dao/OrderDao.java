/*
 * Declares the storage operations for OrderEntity rows keyed by a String id, including one
 * LiveData method for observing the whole list.
 */
package com.talsalio.superior.db.dao;

import androidx.lifecycle.LiveData;

import com.talsalio.superior.models.OrderEntity;

import java.util.List;

public interface OrderDao {

    void insertOrder(OrderEntity order);

    OrderEntity getOrder(String id);

    List<OrderEntity> getAllOrders();

    LiveData<List<OrderEntity>> observeOrders();

    void updateOrderState(String state,String id);

    void deleteOrder(String id);

}
