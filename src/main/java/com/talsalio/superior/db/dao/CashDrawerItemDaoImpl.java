package com.talsalio.superior.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.talsalio.superior.models.CashDrawerItems;

import java.util.List;

public final class CashDrawerItemDaoImpl implements CashDrawerItemsDao {
    final RoomDatabase database;
    private final EntityInsertionAdapter<CashDrawerItems> __insertionAdapterOfCashDrawerItems;

    public CashDrawerItemDaoImpl(RoomDatabase databaseVar) {
        this.database = databaseVar;
        this.__insertionAdapterOfCashDrawerItems = new CashDrawerItemsInsertAdapter(this, databaseVar);
    }

    /**
     * endTransaction() sits in finally, so it runs even when the adapter throws.
     * setTransactionSuccessful() is reached only after a successful insert.
     */
    @Override
    public void insert(CashDrawerItems cashDrawerItems) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.__insertionAdapterOfCashDrawerItems.insert(cashDrawerItems);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public LiveData<List<CashDrawerItems>> loadByDrawer(String drawerId) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM CashDrawerItems WHERE drawer_id LIKE?", 1);
        // A null drawerId is bound with bindNull(1), not as a string. Under LIKE, any % or _ inside
        // drawerId works as a wildcard.
        if (drawerId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, drawerId);
        }
        return this.database.getInvalidationTracker().createLiveData(new String[]{"CashDrawerItems"}, false, new CashDrawerItemsListQuery(this, statement));
    }
}
