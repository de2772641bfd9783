/*
 * Stores and reads expense types through Room. insertAll writes a whole list in one transaction
 * via the insertion adapter. getAll returns LiveData that runs ExpenseTypesQuery and reruns it
 * whenever the ExpenseTypes table changes. The adapters are built once in the constructor on the
 * same database.
 */
package com.talsalio.superior.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.talsalio.superior.models.ExpenseTypes;

import java.util.List;

public final class ExpenseTypesDaoImpl implements ExpenseTypeDao {
    final RoomDatabase database;
    private final EntityDeletionOrUpdateAdapter<ExpenseTypes> deleteAdapter;
    private final EntityInsertionAdapter<ExpenseTypes> insertionAdapter;
    private final EntityDeletionOrUpdateAdapter<ExpenseTypes> updateAdapter;

    public ExpenseTypesDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new ExpenseTypeInsertionAdapter(this, roomDatabase);
        this.deleteAdapter = new ExpenseTypeDeleteAdapter(this, roomDatabase);
        this.updateAdapter = new ExpenseTypeUpdateAdapter(this, roomDatabase);
    }

    @Override
    public void insertAll(List<ExpenseTypes> list) {
        // Throws if called on the main thread, so callers must run this from a background thread.
        this.database.assertNotMainThread();
        // The whole list goes in one transaction: if any row fails, endTransaction runs without
        // setTransactionSuccessful and none of the list is kept.
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public LiveData<List<ExpenseTypes>> getAll() {
        // The table list tells the invalidation tracker which changes rerun the query. The SQL has
        // no placeholders, so the acquire count is 0.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"ExpenseTypes"}, false, new ExpenseTypesQuery(this, RoomSQLiteQuery.acquire("SELECT * FROM ExpenseTypes ", 0)));
    }
}
