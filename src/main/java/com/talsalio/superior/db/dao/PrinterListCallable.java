/*
 * Reads every row of the bound Printer query into Printer objects each time the LiveData from
 * PrinterDaoImpl.getAll reruns. Each Printer is built with its constructor arguments in the order
 * id, name, socket_address, printer_uuid, defaultStatus. The query is bound once and reused; each
 * call opens and closes its own cursor, and the pooled query is released in finalize.
 */
package com.talsalio.superior.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.talsalio.superior.models.Printer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class PrinterListCallable implements Callable<List<Printer>> {
  PrinterListCallable(PrinterDaoImpl printerDao, RoomSQLiteQuery query) {
    this.printerDao = printerDao;
    this.query = query;
  }

  final PrinterDaoImpl printerDao;

  final RoomSQLiteQuery query;

  @Override
  public List<Printer> call() throws Exception {
    final Cursor _cursor = DBUtil.query(printerDao.database, query, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSocketAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "socket_address");
      final int _cursorIndexOfPrinterUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "printer_uuid");
      // The column is named defaultStatus in camel case, unlike the snake-case columns above, and
      // the lookup needs that exact spelling.
      final int _cursorIndexOfDefaultStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultStatus");
      // An empty Printer table gives an empty list.
      final List<Printer> _result = new ArrayList<Printer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Printer _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpSocketAddress;
        _tmpSocketAddress = _cursor.getString(_cursorIndexOfSocketAddress);
        final String _tmpPrinterUuid;
        _tmpPrinterUuid = _cursor.getString(_cursorIndexOfPrinterUuid);
        final int _tmpDefaultStatus;
        _tmpDefaultStatus = _cursor.getInt(_cursorIndexOfDefaultStatus);
        // Argument order must match the Printer constructor, because the values are passed by
        // position.
        _item = new Printer(_tmpId,_tmpName,_tmpSocketAddress,_tmpPrinterUuid,_tmpDefaultStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected void finalize() {
    // Returns the pooled query once the callable is collected.
    query.release();
  }
}
