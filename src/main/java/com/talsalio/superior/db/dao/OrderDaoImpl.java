package com.talsalio.superior.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.D;
import androidx.room.b.b_2;
import androidx.room.b.c_2;
import androidx.room.t;
import androidx.room.w;

import b.n.a.f_2;

import com.talsalio.superior.models.OrderEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes OrderEntity rows. Writes run between database.c() and database.f();
 * database.n() is reached only when execution did not throw.
 */
public final class OrderDaoImpl implements OrderDao {
    final t database;

    private final androidx.room.c_2<OrderEntity> insertionAdapter;

    private final androidx.room.b_2<OrderEntity> deletionAdapter;

    private final androidx.room.b_2<OrderEntity> updateAdapter;

    private final D deleteStatement;

    private final D updateStateStatement;

    public OrderDaoImpl(final t database) {
        this.database = database;
        this.insertionAdapter = new OrderEntityInsertAdapter(this, database);
        this.deletionAdapter = new OrderEntityDeleteAdapter(this, database);
        this.updateAdapter = new OrderEntityUpdateAdapter(this, database);
        this.deleteStatement = new OrderDeleteStatement(this, database);
        this.updateStateStatement = new OrderStateUpdateStatement(this, database);
    }

    @Override
    public LiveData<List<OrderEntity>> observeOrders() {
        // The INNER JOIN leaves out orders whose customer_id has no Customer row. customer is the
        // alias of Customer.name, looked up by that name.
        final String _sql = "SELECT OrderEntity.id,Customer.name as customer,date_of_delivery,state,placed_on,customer_id FROM OrderEntity INNER JOIN Customer ON OrderEntity.customer_id = Customer.id";
        final w _statement = w.a(_sql, 0);
        // Both joined tables are listed, matching the tables the SQL reads.
        return database.h().a(new String[]{"OrderEntity", "Customer"}, false, new OrderListCallable(this, _statement));
    }

    @Override
    public OrderEntity getOrder(final String id) {
        // Exact match on id; returns null when no row matches, including a null id.
        final String _sql = "SELECT * FROM OrderEntity WHERE id=?";
        final w _statement = w.a(_sql, 1);
        int _argIndex = 1;
        if (id == null) {
            _statement.a(_argIndex);
        } else {
            _statement.a(_argIndex, id);
        }
        database.b();
        final Cursor _cursor = c_2.a(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = b_2.a(_cursor, "id");
            final int _cursorIndexOfCustomerId = b_2.a(_cursor, "customer_id");
            final int _cursorIndexOfDateOfDelivery = b_2.a(_cursor, "date_of_delivery");
            final int _cursorIndexOfState = b_2.a(_cursor, "state");
            final int _cursorIndexOfPlacedOn = b_2.a(_cursor, "placed_on");
            final int _cursorIndexOfCustomer = b_2.a(_cursor, "customer");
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
            _cursor.close();
            _statement.b();
        }
    }

    @Override
    public void insertOrder(final OrderEntity order) {
        database.b();
        database.c();
        try {
            // database.n() is reached only if the adapter call returns normally; database.f() runs
            // either way.
            insertionAdapter.a(order);
            database.n();
        } finally {
            database.f();
        }
    }

    /**
     * state fills position 1 (SET state) and order fills position 2 (WHERE id); swapping them
     * would write the id into state.
     */
    @Override
    public void updateOrderState(final String state, final String order) {
        database.b();
        final f_2 _stmt = updateStateStatement.a();
        int _argIndex = 1;
        if (state == null) {
            _stmt.a(_argIndex);
        } else {
            _stmt.a(_argIndex, state);
        }
        _argIndex = 2;
        // A null order binds NULL, which matches no row, so nothing is updated.
        if (order == null) {
            _stmt.a(_argIndex);
        } else {
            _stmt.a(_argIndex, order);
        }
        database.c();
        try {
            _stmt.k();
            database.n();
        } finally {
            database.f();
            updateStateStatement.a(_stmt);
        }
    }

    /**
     * Returns every order without the Customer join; an empty table gives an empty list.
     */
    @Override
    public List<OrderEntity> getAllOrders() {
        final String _sql = "SELECT * FROM OrderEntity";
        final w _statement = w.a(_sql, 0);
        database.b();
        final Cursor _cursor = c_2.a(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = b_2.a(_cursor, "id");
            final int _cursorIndexOfCustomerId = b_2.a(_cursor, "customer_id");
            final int _cursorIndexOfDateOfDelivery = b_2.a(_cursor, "date_of_delivery");
            final int _cursorIndexOfState = b_2.a(_cursor, "state");
            final int _cursorIndexOfPlacedOn = b_2.a(_cursor, "placed_on");
            final int _cursorIndexOfCustomer = b_2.a(_cursor, "customer");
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
            // Runs even when mapping a row throws, so the cursor is always closed.
            _cursor.close();
            _statement.b();
        }
    }

    /**
     * A null id binds NULL, and id = NULL matches no row, so nothing is deleted.
     */
    @Override
    public void deleteOrder(final String id) {
        database.b();
        final f_2 _stmt = deleteStatement.a();
        int _argIndex = 1;
        if (id == null) {
            _stmt.a(_argIndex);
        } else {
            _stmt.a(_argIndex, id);
        }
        database.c();
        try {
            _stmt.k();
            database.n();
        } finally {
            database.f();
            // Handed back after database.f() inside finally, so it is returned even when execution
            // throws.
            deleteStatement.a(_stmt);
        }
    }
}
