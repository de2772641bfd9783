package com.talsalio.superior.db.dao;

import androidx.room.D;
import androidx.room.t;

class OrderDeleteStatement extends D {
    final OrderDaoImpl orderDao;

    OrderDeleteStatement(OrderDaoImpl orderDaoImpl, t database) {
        super(database);
        this.orderDao = orderDaoImpl;
    }

    @Override
    public String c() {
        // Deletes one order by id; binding NULL as id deletes nothing.
        return "DELETE FROM OrderEntity WHERE id=? ";
    }
}
