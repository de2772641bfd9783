/*
 * Binds an OrderEntity into an INSERT OR REPLACE, so an order that clashes with an existing row on
 * a key or unique constraint replaces that row instead of failing. The parameters follow the
 * column list in createQuery: 1 id, 2 customer_id, 3 date_of_delivery, 4 state, 5 placed_on, 6
 * customer.
 */
package com.talsalio.superior.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talsalio.superior.models.OrderEntity;

class OrderEntityInsertAdapter extends EntityInsertionAdapter<OrderEntity> {
    OrderEntityInsertAdapter(OrderDaoImpl dao, RoomDatabase database) {
        super(database);
    }

    @Override
    public void bind(SupportSQLiteStatement statement, OrderEntity entity) {
        // Any of the six getters may return null. In that case the branch binds SQL NULL rather
        // than passing null to bindString.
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

    }

    @Override
    public String createQuery() {
        // A change to the column order here needs the same change to the bind indices above, or
        // values land in the wrong columns.
        return "INSERT OR REPLACE INTO `OrderEntity` (`id`,`customer_id`,`date_of_delivery`,`state`,`placed_on`,`customer`) VALUES (?,?,?,?,?,?)";
    }
}
