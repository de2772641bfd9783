/*
 * Shared UPDATE statement that sets an OrderEntity row's state by id; placeholder 1 is the new
 * state and 2 the id, the order in which updateOrderState binds them.
 */
package com.talsalio.superior.db.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

class OrderStateUpdateStatement extends SharedSQLiteStatement {
    final OrderDaoImpl orderDao;

    OrderStateUpdateStatement(OrderDaoImpl orderDaoImpl, RoomDatabase database) {
        super(database);
        this.orderDao = orderDaoImpl;
    }

    @Override
    public String createQuery() {
        return "UPDATE OrderEntity SET state =? WHERE id=? ";
    }
}
