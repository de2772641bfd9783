/*
 * Deletes one OrderEntity row by its id: bind puts only the id at parameter 1, and the other
 * fields play no part. A null id binds SQL NULL, and id = NULL matches no row, so nothing is
 * deleted.
 */
package com.talsalio.superior.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talsalio.superior.models.OrderEntity;

class OrderEntityDeleteAdapter extends EntityDeletionOrUpdateAdapter<OrderEntity> {
    OrderEntityDeleteAdapter(OrderDaoImpl dao, RoomDatabase database) {
        super(database);
    }

    @Override
    public void bind(SupportSQLiteStatement statement, OrderEntity entity) {
        if (entity.getId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.getId());
        }

    }

    @Override
    public String createQuery() {
        return "DELETE FROM `OrderEntity` WHERE `id` = ?";
    }
}
