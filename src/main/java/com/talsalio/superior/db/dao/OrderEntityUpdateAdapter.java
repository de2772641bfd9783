/*
 * Binds an OrderEntity into an UPDATE OR ABORT that rewrites every column of the row matching its
 * id. The statement has seven parameters: 1 through 6 set id, customer_id, date_of_delivery,
 * state, placed_on and customer, and 7 is the id in the WHERE clause. On a constraint failure,
 * UPDATE OR ABORT stops the statement and undoes its change.
 */
package com.talsalio.superior.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talsalio.superior.models.OrderEntity;

class OrderEntityUpdateAdapter extends EntityDeletionOrUpdateAdapter<OrderEntity> {
    OrderEntityUpdateAdapter(OrderDaoImpl dao, RoomDatabase database) {
        super(database);
    }

    @Override
    public void bind(SupportSQLiteStatement statement, OrderEntity entity) {
        if (entity.getId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.getId());
        }

        if (entity.getCustomerId() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.getCustomerId());
        }

        if (entity.getDateOfDelivery() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.getDateOfDelivery());
        }

        if (entity.getState() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.getState());
        }

        if (entity.getPlacedOn() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.getPlacedOn());
        }

        if (entity.getCustomer() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, entity.getCustomer());
        }

        // The id is bound a second time for the WHERE clause. The row is therefore found by the
        // entity's own id, and its id is set to that same value. A null id matches no row, so the
        // update changes nothing.
        if (entity.getId() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, entity.getId());
        }

    }

    @Override
    public String createQuery() {
        return "UPDATE OR ABORT `OrderEntity` SET `id` = ?,`customer_id` = ?,`date_of_delivery` = ?,`state` = ?,`placed_on` = ?,`customer` = ? WHERE `id` = ?";
    }
}
