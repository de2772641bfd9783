/*
 * A callable that reads every row of its bound query into Locations objects through the
 * six-argument constructor and returns them in cursor order. Each call opens and closes a fresh
 * cursor, so the instance can be rerun after data changes. The statement is released only when the
 * object is finalized.
 */
package com.talsalio.superior.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.talsalio.superior.models.Locations;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class LocationListQuery implements Callable<List<Locations>> {
  final LocationDaoImpl dao;

  final RoomSQLiteQuery statement;

  LocationListQuery(LocationDaoImpl dao, RoomSQLiteQuery statement) {
    this.dao = dao;
    this.statement = statement;
  }

  @Override
  public List<Locations> call() throws Exception {
    final Cursor cursor = DBUtil.query(dao.database, statement, false, null);
    try {
      // Indices are looked up once before the loop. If the query stops returning a named column,
      // this throws before any row is mapped.
      final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
      final int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
      final int addressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "address");
      final int phoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phone");
      final int emailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "email");
      final int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
      // Sized to the row count. No rows yields an empty list rather than null.
      final List<Locations> result = new ArrayList<Locations>(cursor.getCount());
      while (cursor.moveToNext()) {
        final Locations item;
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
        final String tmpType;
        tmpType = cursor.getString(typeIndex);
        // Argument order must match the constructor: id, name, address, phone, email, type.
        item = new Locations(tmpId,tmpName,tmpAddress,tmpPhone,tmpEmail,tmpType);
        result.add(item);
      }
      return result;
    } finally {
      // The cursor is closed even if reading a row throws.
      cursor.close();
    }
  }

  // Releases the bound query once this callable is collected.
  @Override
  protected void finalize() {
    statement.release();
  }
}
