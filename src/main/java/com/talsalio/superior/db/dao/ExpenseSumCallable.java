/*
 * Maps the per-type totals query into Expenses objects, one per expense type, for LiveData that
 * reruns when Expenses or ExpenseTypes change. The query renames columns, so the fields hold
 * values other than their names suggest: typeId receives the type title, id receives the type id,
 * and amount receives the summed amount. local_date is not in that query, so it is neither read
 * nor set.
 */
package com.talsalio.superior.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.talsalio.superior.models.Expenses;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class ExpenseSumCallable implements Callable<List<Expenses>> {
  ExpenseSumCallable(ExpenseDaoImpl expenseDao, RoomSQLiteQuery query) {
    this.expenseDao = expenseDao;
    this.query = query;
  }

  final ExpenseDaoImpl expenseDao;

  final RoomSQLiteQuery query;

  @Override
  public List<Expenses> call() throws Exception {
    final Cursor _cursor = DBUtil.query(expenseDao.database, query, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfNarration = CursorUtil.getColumnIndexOrThrow(_cursor, "narration");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "type_id");
      final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // One element for each type that has expenses on the bound date; with no such expenses the
      // list is empty.
      final List<Expenses> _result = new ArrayList<Expenses>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Expenses _item;
        _item = new Expenses();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _item.setDate(_tmpDate);
        final float _tmpAmount;
        // The group's SUM is read as a float, whether SQLite produced an integer or a real sum.
        _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
        _item.setAmount(_tmpAmount);
        final String _tmpNarration;
        _tmpNarration = _cursor.getString(_cursorIndexOfNarration);
        _item.setNarration(_tmpNarration);
        final String _tmpTypeId;
        _tmpTypeId = _cursor.getString(_cursorIndexOfTypeId);
        _item.setTypeId(_tmpTypeId);
        final String _tmpId_1;
        _tmpId_1 = _cursor.getString(_cursorIndexOfId_1);
        // Writes the same id value a second time, so the final id is still the type id.
        _item.setId(_tmpId_1);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected void finalize() {
    // Returns the pooled totals query once the callable is collected.
    query.release();
  }
}
