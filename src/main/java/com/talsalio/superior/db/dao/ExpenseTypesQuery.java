package com.talsalio.superior.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.talsalio.superior.models.ExpenseTypes;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Loads every ExpenseTypes row for the LiveData built in ExpenseTypesDaoImpl.getAll. Room runs
 * call() again whenever that table changes.
 */
class ExpenseTypesQuery implements Callable<List<ExpenseTypes>> {
    final ExpenseTypesDaoImpl dao;
    final RoomSQLiteQuery statement;

    ExpenseTypesQuery(ExpenseTypesDaoImpl expenseTypesDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = expenseTypesDaoImpl;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public List<ExpenseTypes> call() throws java.lang.Exception {
        Cursor query = androidx.room.util.DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            // Columns are found by name once, before the loop, so SELECT * column order does not
            // matter. A missing column throws.
            int columnIndexOrThrow = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "title");
            // The list is sized to the row count. An empty table gives an empty list, never null.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(new ExpenseTypes(query.getString(columnIndexOrThrow), query.getString(columnIndexOrThrow2)));
            }
            return arrayList;
        } finally {
            query.close();
        }
    }

    // The query is shared with the LiveData, so it is released only when this callable is collected.
    @Override
    protected void finalize() {
        this.statement.release();
    }
}
