/*
 * Turns the joined order query into a list of OrderEntity each time Room's invalidation tracker
 * runs it for observeOrders. It queries through the owning DAO's database and holds the bound
 * query for its own lifetime, so every rerun reuses the same statement.
 */
package com.talsalio.superior.db.dao;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

import com.talsalio.superior.models.OrderEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class OrderListCallable implements Callable<List<OrderEntity>> {
    final OrderDaoImpl orderDao;

    /**
     * Bound once by observeOrders; call reads it on every rerun without rebinding.
     */
    final RoomSQLiteQuery statement;

    OrderListCallable(OrderDaoImpl orderDaoImpl, RoomSQLiteQuery query) {
        this.orderDao = orderDaoImpl;
        this.statement = query;
    }

    // Releases the query once this callable is garbage-collected.
    @Override
    protected void finalize() {
        statement.release();
    }

    @Override
    public List<OrderEntity> call() throws Exception {
        // Only the cursor is closed per run; the query is kept because later invalidations call
        // this method again with it.
        final Cursor _cursor = DBUtil.query(orderDao.database, statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            // customer is the alias given to Customer.name in observeOrders' SELECT, so renaming
            // that alias makes this lookup throw.
            final int _cursorIndexOfCustomer = CursorUtil.getColumnIndexOrThrow(_cursor, "customer");
            final int _cursorIndexOfDateOfDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "date_of_delivery");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            final int _cursorIndexOfPlacedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "placed_on");
            final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_id");
            // No rows give an empty list, which observers receive instead of null.
            final List<OrderEntity> _result = new ArrayList<OrderEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final OrderEntity _item;
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                final String _tmpCustomerId;
                _tmpCustomerId = _cursor.getString(_cursorIndexOfCustomerId);
                final String _tmpDateOfDelivery;
                _tmpDateOfDelivery = _cursor.getString(_cursorIndexOfDateOfDelivery);
                final String _tmpState;
                _tmpState = _cursor.getString(_cursorIndexOfState);
                final String _tmpPlacedOn;
                _tmpPlacedOn = _cursor.getString(_cursorIndexOfPlacedOn);
                final String _tmpCustomer;
                _tmpCustomer = _cursor.getString(_cursorIndexOfCustomer);
                // The constructor order differs from the lookup order above: customer_id comes
                // second and customer last.
                _item = new OrderEntity(_tmpId,_tmpCustomerId,_tmpDateOfDelivery,_tmpState,_tmpPlacedOn,_tmpCustomer);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }
}
