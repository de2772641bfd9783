/*
 * Implements OrderDao on a RoomDatabase: reads turn cursor rows into OrderEntity objects, and
 * writes go through the insertion adapter or the shared DELETE and UPDATE statements created once
 * in the constructor. observeOrders hands a bound query to an OrderListCallable that Room's
 * invalidation tracker reruns whenever OrderEntity or Customer changes. getOrder and getAllOrders
 * instead query once on the calling thread. Each shared statement is acquired, bound, executed and
 * released inside one call, so the cached statement is free again for the next caller.
 */
package com.talsalio.superior.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.talsalio.superior.models.OrderEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes OrderEntity rows. Writes run between database.beginTransaction() and database.endTransaction();
 * database.setTransactionSuccessful() is reached only when execution did not throw.
 */
public final class OrderDaoImpl implements OrderDao {
    /**
     * Package-visible so OrderListCallable can run its query through the same database.
     */
    final RoomDatabase database;

    private final androidx.room.EntityInsertionAdapter<OrderEntity> insertionAdapter;

    private final androidx.room.EntityDeletionOrUpdateAdapter<OrderEntity> deletionAdapter;

    private final androidx.room.EntityDeletionOrUpdateAdapter<OrderEntity> updateAdapter;

    /**
     * Reused by deleteOrder, which binds the order id to its one placeholder.
     */
    private final SharedSQLiteStatement deleteStatement;

    /**
     * Reused by updateOrderState: placeholder 1 takes the new state, placeholder 2 the order id.
     */
    private final SharedSQLiteStatement updateStateStatement;

    public OrderDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new OrderEntityInsertAdapter(this, database);
        this.deletionAdapter = new OrderEntityDeleteAdapter(this, database);
        this.updateAdapter = new OrderEntityUpdateAdapter(this, database);
        this.deleteStatement = new OrderDeleteStatement(this, database);
        this.updateStateStatement = new OrderStateUpdateStatement(this, database);
    }

    @Override
    public LiveData<List<OrderEntity>> observeOrders() {
        // The INNER JOIN leaves out any order whose customer_id matches no Customer row, and the
        // customer column here is Customer.name.
        final String _sql = "SELECT OrderEntity.id,Customer.name as customer,date_of_delivery,state,placed_on,customer_id FROM OrderEntity INNER JOIN Customer ON OrderEntity.customer_id = Customer.id";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Both joined tables are watched so a Customer change refreshes the list too; false means
        // the callable does not run inside a transaction, and the query stays bound as long as the
        // callable lives.
        return database.getInvalidationTracker().createLiveData(new String[]{"OrderEntity", "Customer"}, false, new OrderListCallable(this, _statement));
    }

    @Override
    public OrderEntity getOrder(final String id) {
        // Returns null when no row has this id; if several matched, only the first cursor row
        // would be mapped.
        final String _sql = "SELECT * FROM OrderEntity WHERE id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null id binds NULL, and id=NULL never matches, so the result is null.
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        // Room asserts that this blocking read is not made from within a suspending transaction.
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Column indexes are looked up by name once, so the mapping below does not depend on
            // the table's column order; a missing column throws IllegalArgumentException.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_id");
            final int _cursorIndexOfDateOfDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "date_of_delivery");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            final int _cursorIndexOfPlacedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "placed_on");
            // Unlike observeOrders, which takes customer from Customer.name, this reads a customer
            // column of OrderEntity itself.
            final int _cursorIndexOfCustomer = CursorUtil.getColumnIndexOrThrow(_cursor, "customer");
            final OrderEntity _result;
            if (_cursor.moveToFirst()) {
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
                _result = new OrderEntity(_tmpId,_tmpCustomerId,_tmpDateOfDelivery,_tmpState,_tmpPlacedOn,_tmpCustomer);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Cursor and query are freed in finally, so they are returned even when mapping
            // throws; after release the query goes back to RoomSQLiteQuery's pool and must not be
            // used again.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void insertOrder(final OrderEntity order) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // database.setTransactionSuccessful() is reached only if the adapter call returns normally; database.endTransaction() runs
            // either way.
            insertionAdapter.insert(order);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Binds state to placeholder 1 and the order id to 2, matching SET state =? WHERE id=?; a null
     * order id updates no row.
     */
    @Override
    public void updateOrderState(final String state, final String order) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = updateStateStatement.acquire();
        int _argIndex = 1;
        if (state == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, state);
        }
        _argIndex = 2;
        if (order == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, order);
        }
        // Parameters are bound before the transaction opens; only the execution runs inside it,
        // and the statement is released in finally after endTransaction.
        database.beginTransaction();
        try {
            // The affected-row count is discarded, so updating an unknown id passes without any
            // error.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            updateStateStatement.release(_stmt);
        }
    }

    @Override
    public List<OrderEntity> getAllOrders() {
        // Reads every row of OrderEntity with no join; customer again comes from the table's own
        // column, and an empty table gives an empty list rather than null.
        final String _sql = "SELECT * FROM OrderEntity";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_id");
            final int _cursorIndexOfDateOfDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "date_of_delivery");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            final int _cursorIndexOfPlacedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "placed_on");
            final int _cursorIndexOfCustomer = CursorUtil.getColumnIndexOrThrow(_cursor, "customer");
            // Sized to the row count up front, so the list does not grow while it fills.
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
                _item = new OrderEntity(_tmpId,_tmpCustomerId,_tmpDateOfDelivery,_tmpState,_tmpPlacedOn,_tmpCustomer);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Deletes the row whose id equals the argument; a null id binds NULL and removes nothing.
     */
    @Override
    public void deleteOrder(final String id) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteStatement.acquire();
        int _argIndex = 1;
        if (id == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, id);
        }
        database.beginTransaction();
        try {
            // As in updateOrderState, deleting an id that is not present affects zero rows and is
            // not reported.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // Handed back after database.endTransaction() inside finally, so it is returned even when execution
            // throws.
            deleteStatement.release(_stmt);
        }
    }
}
