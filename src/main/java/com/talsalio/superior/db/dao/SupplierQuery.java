/*
 * A callable that reads at most one Supplier row from its bound query, built through the
 * five-argument constructor. SupplierDaoImpl.findLiveById hands it to the invalidation tracker, so
 * it reruns after every Supplier change. Each call uses its own cursor, and the statement is
 * released on finalize.
 */
package com.talsalio.superior.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.talsalio.superior.models.Supplier;

import java.util.concurrent.Callable;

class SupplierQuery implements Callable<Supplier> {
  final SupplierDaoImpl dao;

  final RoomSQLiteQuery statement;

  SupplierQuery(SupplierDaoImpl dao, RoomSQLiteQuery statement) {
    this.dao = dao;
    this.statement = statement;
  }

  @Override
  public Supplier call() throws Exception {
    final Cursor cursor = DBUtil.query(dao.database, statement, false, null);
    try {
      // Column indices are resolved before moving the cursor, so a missing column throws even when
      // no row matches.
      final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
      final int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
      final int addressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "address");
      final int phoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phone");
      final int emailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "email");
      final Supplier result;
      // Only the first matching row is mapped. With no match, null is returned and passed on to
      // observers.
      if(cursor.moveToFirst()) {
        final String tmpId;
        tmpId = cursor.getString(idIndex);
        final String tmpName;
        tmpName = cursor.getString(nameIndex);
        final String tmpAddress;
        tmpAddress = cursor.getString(addressIndex);
        final String tmpPhone;
        tmpPhone = cursor.getString(phoneIndex);
        final String tmpEmail;
        tmpEmail = cursor.getString(emailIndex);
        result = new Supplier(tmpId,tmpName,tmpAddress,tmpPhone,tmpEmail);
      } else {
        result = null;
      }
      return result;
    } finally {
      // The cursor is closed whether mapping succeeds or throws.
      cursor.close();
    }
  }

  // Releases the bound query once this callable is collected.
  @Override
  protected void finalize() {
    statement.release();
  }
}
