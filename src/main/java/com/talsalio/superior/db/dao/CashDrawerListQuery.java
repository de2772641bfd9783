/*
 * Reads every row of a prepared CashDrawer query into a list, and can be run more than once. Each
 * call() opens a fresh cursor on the owning DAO's database with the same bound statement, maps
 * each row to a CashDrawer, and closes the cursor. The statement is released only when the object
 * is finalized, because call() may be repeated over it.
 */
package com.talsalio.superior.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.talsalio.superior.models.CashDrawer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class CashDrawerListQuery implements Callable<List<CashDrawer>> {
  final RoomSQLiteQuery statement;

  final CashDrawerDaoImpl daoImpl;

  CashDrawerListQuery(CashDrawerDaoImpl daoImpl, RoomSQLiteQuery statement) {
    this.daoImpl = daoImpl;
    this.statement = statement;
  }

  @Override
  public List<CashDrawer> call() throws Exception {
    final Cursor cursor = DBUtil.query(daoImpl.database, statement, false, null);
    try {
      // Indexes are looked up by name, so a result missing any of the five columns throws here,
      // before any row is mapped.
      final int cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
      final int cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
      final int cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(cursor, "shop_id");
      final int cursorIndexOfStartingBalance = CursorUtil.getColumnIndexOrThrow(cursor, "starting_balance");
      final int cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(cursor, "date");
      // The list is sized from the row count, and an empty result gives an empty list, never null.
      final List<CashDrawer> result = new ArrayList<CashDrawer>(cursor.getCount());
      while(cursor.moveToNext()) {
        final CashDrawer item;
        final String _tmpId;
        _tmpId = cursor.getString(cursorIndexOfId);
        final String _tmpUser_id;
        _tmpUser_id = cursor.getString(cursorIndexOfUserId);
        final String _tmpShop_id;
        _tmpShop_id = cursor.getString(cursorIndexOfShopId);
        final double _tmpStarting_balance;
        _tmpStarting_balance = cursor.getDouble(cursorIndexOfStartingBalance);
        final String _tmpDate;
        _tmpDate = cursor.getString(cursorIndexOfDate);
        item = new CashDrawer(_tmpId,_tmpUser_id,_tmpShop_id,_tmpStarting_balance,_tmpDate);
        result.add(item);
      }
      return result;
    } finally {
      cursor.close();
    }
  }

  @Override
  protected void finalize() {
    statement.release();
  }
}
