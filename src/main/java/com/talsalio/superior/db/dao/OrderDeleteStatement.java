/*
 * Shared DELETE statement removing an OrderEntity row by id; deleteOrder binds the id to its
 * single placeholder, and a null id matches no row.
 */
package com.talsalio.superior.db.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

class OrderDeleteStatement extends SharedSQLiteStatement {
    final OrderDaoImpl orderDao;

    OrderDeleteStatement(OrderDaoImpl orderDaoImpl, RoomDatabase database) {
        super(database);
        this.orderDao = orderDaoImpl;
    }

    @Override
    public String createQuery() {
        return "DELETE FROM OrderEntity WHERE id=? ";
    }
}
