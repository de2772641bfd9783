/*
 * Runs the SELECT over ExpenseTypes for the LiveData built in ExpenseTypesDaoImpl.getAll and maps
 * each row to an ExpenseTypes object. Each call opens a fresh cursor over the shared statement and
 * closes it before returning, so the statement can run again on the next table change.
 */
package com.talsalio.superior.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.talsalio.superior.models.ExpenseTypes;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class ExpenseTypesQuery implements Callable<List<ExpenseTypes>> {
    final ExpenseTypesDaoImpl dao;
    final RoomSQLiteQuery statement;

    ExpenseTypesQuery(ExpenseTypesDaoImpl expenseTypesDaoImpl, RoomSQLiteQuery statement) {
        this.dao = expenseTypesDaoImpl;
        this.statement = statement;
    }

    @Override
    public List<ExpenseTypes> call() throws java.lang.Exception {
        Cursor cursor = androidx.room.util.DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            // Both lookups throw if the result lacks id or title, before any row is read.
            int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int titleIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "title");
            // Sized by the row count; an empty table yields an empty list, not null.
            ArrayList expenseTypes = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                expenseTypes.add(new ExpenseTypes(cursor.getString(idIndex), cursor.getString(titleIndex)));
            }
            return expenseTypes;
        } finally {
            cursor.close();
        }
    }

    // The query is shared with the LiveData, so it is released only when this callable is collected.
    @Override
    protected void finalize() {
        this.statement.release();
    }
}
