package com.talsalio.superior.db.dao;

import androidx.room.D;
import androidx.room.t;

class OrderStateUpdateStatement extends D {
    final OrderDaoImpl orderDao;

    OrderStateUpdateStatement(OrderDaoImpl orderDaoImpl, t database) {
        super(database);
        this.orderDao = orderDaoImpl;
    }

    @Override
    public String c() {
        // Position 1 is the new state, position 2 the order id.
        return "UPDATE OrderEntity SET state =? WHERE id=? ";
    }
}
