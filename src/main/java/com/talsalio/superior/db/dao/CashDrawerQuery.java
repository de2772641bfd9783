package com.talsalio.superior.db.dao;

import android.database.Cursor;

import androidx.room.w;

import com.talsalio.superior.models.CashDrawer;

import java.util.concurrent.Callable;

/**
 * Single-row counterpart of the cash drawer list query. The statement stays open across repeated
 * calls.
 */
class CashDrawerQuery implements Callable<CashDrawer> {
  final w statement;

  final CashDrawerDaoImpl daoImpl;

  CashDrawerQuery(CashDrawerDaoImpl daoImpl, w statement) {
    this.daoImpl = daoImpl;
    this.statement = statement;
  }

  @Override
  public CashDrawer call() throws Exception {
    final Cursor cursor = androidx.room.b.c_2.a(daoImpl.database, statement, false, null);
    try {
      final int cursorIndexOfId = androidx.room.b.b_2.a(cursor, "id");
      final int cursorIndexOfUserId = androidx.room.b.b_2.a(cursor, "user_id");
      final int cursorIndexOfShopId = androidx.room.b.b_2.a(cursor, "shop_id");
      final int cursorIndexOfStartingBalance = androidx.room.b.b_2.a(cursor, "starting_balance");
      final int cursorIndexOfDate = androidx.room.b.b_2.a(cursor, "date");
      final CashDrawer result;
      // Only the first row is used. No row gives null, and extra rows are ignored.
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
      cursor.close();
    }
  }

  @Override
  protected void finalize() {
    statement.b();
  }
}
