/*
 * A callable that runs its bound query against the owning DAO's database and turns every row into
 * a CashDrawerItems object through its six-argument constructor. It returns the objects in cursor
 * order. Each call opens and closes its own cursor, so the same instance can be run again after
 * data changes. The bound statement stays alive until the object is finalized.
 */
package com.talsalio.superior.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.talsalio.superior.models.CashDrawerItems;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class CashDrawerItemsListQuery implements Callable<List<CashDrawerItems>> {
  final CashDrawerItemDaoImpl dao;

  final RoomSQLiteQuery statement;

  CashDrawerItemsListQuery(CashDrawerItemDaoImpl dao, RoomSQLiteQuery statement) {
    this.dao = dao;
    this.statement = statement;
  }

  @Override
  public List<CashDrawerItems> call() throws Exception {
    // false asks Room not to copy the cursor into memory, and null means no cancellation signal is
    // used.
    final Cursor cursor = DBUtil.query(dao.database, statement, false, null);
    try {
      // Column positions are resolved once per call, before any row is read. A column missing from
      // the result throws IllegalArgumentException instead of silently reading the wrong field.
      final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
      final int drawerIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "drawer_id");
      final int amountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "amount");
      final int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
      final int moneyFormIndex = CursorUtil.getColumnIndexOrThrow(cursor, "money_form");
      final int transactionTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "transaction_type");
      // The list is sized to the row count up front. An empty result gives an empty list, not
      // null.
      final List<CashDrawerItems> result = new ArrayList<CashDrawerItems>(cursor.getCount());
      while (cursor.moveToNext()) {
        final CashDrawerItems item;
        final String tmpId;
        tmpId = cursor.getString(idIndex);
        final String tmpDrawerId;
        tmpDrawerId = cursor.getString(drawerIdIndex);
        final double tmpAmount;
        tmpAmount = cursor.getDouble(amountIndex);
        final String tmpType;
        tmpType = cursor.getString(typeIndex);
        final String tmpMoneyForm;
        tmpMoneyForm = cursor.getString(moneyFormIndex);
        final String tmpTransactionType;
        tmpTransactionType = cursor.getString(transactionTypeIndex);
        // Arguments follow the constructor's order: id, drawer id, amount, type, money form,
        // transaction type.
        item = new CashDrawerItems(tmpId,tmpDrawerId,tmpAmount,tmpType,tmpMoneyForm,tmpTransactionType);
        result.add(item);
      }
      return result;
    } finally {
      // Runs even when mapping a row throws, so the cursor is never left open.
      cursor.close();
    }
  }

  // Releases the bound query once this callable is collected.
  @Override
  protected void finalize() {
    statement.release();
  }
}
