package com.talsalio.superior.db.dao;

import android.database.Cursor;

import androidx.room.t;
import androidx.room.w;

import com.talsalio.superior.models.FullFillOrder;

import java.util.ArrayList;
import java.util.List;

public final class FullFillOrderDaoImpl implements FullFillOrderDao {
  private final t database;

  private final androidx.room.c_2<FullFillOrder> insertionAdapter;

  private final androidx.room.b_2<FullFillOrder> deletionAdapter;

  private final androidx.room.b_2<FullFillOrder> updateAdapter;

  public FullFillOrderDaoImpl(t database) {
    this.database = database;
    this.insertionAdapter = new FullFillOrderInsertAdapter(this, database);
    this.deletionAdapter = new FullFillOrderDeleteAdapter(this, database);
    this.updateAdapter = new FullFillOrderUpdateAdapter(this, database);
  }

  @Override
  public void insert(final FullFillOrder fullfillmentOrder) {
    // The insert runs between c() and f(); n() is reached only if the insert does not throw, and
    // f() always runs.
    database.b();
    database.c();
    try {
      insertionAdapter.a(fullfillmentOrder);
      database.n();
    } finally {
      database.f();
    }
  }

  @Override
  public List<FullFillOrder> getAll() {
    // No ORDER BY, so the order of the returned list is not fixed by the query.
    final String _sql = "SELECT * FROM FullFillOrder";
    final w _statement = w.a(_sql, 0);
    database.b();
    final Cursor _cursor = androidx.room.b.c_2.a(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = androidx.room.b.b_2.a(_cursor, "id");
      final int _cursorIndexOfOrder = androidx.room.b.b_2.a(_cursor, "order");
      final int _cursorIndexOfReceipt = androidx.room.b.b_2.a(_cursor, "receipt");
      final int _cursorIndexOfDate = androidx.room.b.b_2.a(_cursor, "date");
      final List<FullFillOrder> _result = new ArrayList<FullFillOrder>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FullFillOrder _item;
        final int _tmpId;
        // The id column is read as an int, while order, receipt and date are strings.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpOrder;
        _tmpOrder = _cursor.getString(_cursorIndexOfOrder);
        final String _tmpReceipt;
        _tmpReceipt = _cursor.getString(_cursorIndexOfReceipt);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _item = new FullFillOrder(_tmpId,_tmpOrder,_tmpReceipt,_tmpDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor and statement both get their final call here, so an exception while mapping a row
      // still reaches them.
      _cursor.close();
      _statement.b();
    }
  }
}
