/*
 * A callable that reads every row of its bound query into Supplier objects through the
 * five-argument constructor and returns them in cursor order. It opens and closes a fresh cursor
 * on each call, so the tracker can rerun it after Supplier changes. The statement is released only
 * on finalize.
 */
package com.talsalio.superior.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.talsalio.superior.models.Supplier;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class SupplierListQuery implements Callable<List<Supplier>> {
  final SupplierDaoImpl dao;

  final RoomSQLiteQuery statement;

  SupplierListQuery(SupplierDaoImpl dao, RoomSQLiteQuery statement) {
    this.dao = dao;
    this.statement = statement;
  }

  @Override
  public List<Supplier> call() throws Exception {
    final Cursor cursor = DBUtil.query(dao.database, statement, false, null);
    try {
      // Indices are looked up once before iterating. A missing column throws before any row is
      // built.
      final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
      final int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
      final int addressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "address");
      final int phoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phone");
      final int emailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "email");
      // Sized to the row count. No rows gives an empty list rather than null.
      final List<Supplier> result = new ArrayList<Supplier>(cursor.getCount());
      while (cursor.moveToNext()) {
        final Supplier item;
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
        // Argument order must match the constructor: id, name, address, phone, email.
        item = new Supplier(tmpId,tmpName,tmpAddress,tmpPhone,tmpEmail);
        result.add(item);
      }
      return result;
    } finally {
      // The cursor is closed even if mapping a row fails.
      cursor.close();
    }
  }

  // Releases the bound query once this callable is collected.
  @Override
  protected void finalize() {
    statement.release();
  }
}
