/*
 * Runs a prepared CashDrawer query and maps at most its first row to a CashDrawer, returning null
 * when nothing matches. Each call() opens and closes its own cursor on the owning DAO's database,
 * so it can be called again. The statement stays bound until finalize() releases it.
 */
package com.talsalio.superior.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.talsalio.superior.models.CashDrawer;

import java.util.concurrent.Callable;

class CashDrawerQuery implements Callable<CashDrawer> {
  final RoomSQLiteQuery statement;

  final CashDrawerDaoImpl daoImpl;

  CashDrawerQuery(CashDrawerDaoImpl daoImpl, RoomSQLiteQuery statement) {
    this.daoImpl = daoImpl;
    this.statement = statement;
  }

  @Override
  public CashDrawer call() throws Exception {
    final Cursor cursor = DBUtil.query(daoImpl.database, statement, false, null);
    try {
      final int cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
      final int cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
      final int cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(cursor, "shop_id");
      final int cursorIndexOfStartingBalance = CursorUtil.getColumnIndexOrThrow(cursor, "starting_balance");
      final int cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(cursor, "date");
      final CashDrawer result;
      // Only the first row is read: if three rows match, the other two are ignored, and with zero
      // rows moveToFirst() is false and the result is null.
      if(cursor.moveToFirst()) {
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
        result = new CashDrawer(_tmpId,_tmpUser_id,_tmpShop_id,_tmpStarting_balance,_tmpDate);
      } else {
        result = null;
      }
      return result;
    } finally {
      // Closing the cursor does not release the statement, which stays bound for later calls.
      cursor.close();
    }
  }

  @Override
  protected void finalize() {
    statement.release();
  }
}
