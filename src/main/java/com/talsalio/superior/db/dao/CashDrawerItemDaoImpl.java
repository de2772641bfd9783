package com.talsalio.superior.db.dao;

import androidx.lifecycle.LiveData;

import com.talsalio.superior.models.CashDrawerItems;

import java.util.List;

public final class CashDrawerItemDaoImpl implements CashDrawerItemsDao {
    final androidx.room.t database;
    private final androidx.room.c_2<CashDrawerItems> __insertionAdapterOfCashDrawerItems;

    public CashDrawerItemDaoImpl(androidx.room.t databaseVar) {
        this.database = databaseVar;
        this.__insertionAdapterOfCashDrawerItems = new CashDrawerItemsInsertAdapter(this, databaseVar);
    }

    /**
     * f() sits in finally, so it runs even when the adapter throws. n() is reached only after a
     * successful insert.
     */
    @Override
    public void insert(CashDrawerItems cashDrawerItems) {
        this.database.b();
        this.database.c();
        try {
            this.__insertionAdapterOfCashDrawerItems.a(cashDrawerItems);
            this.database.n();
        } finally {
            this.database.f();
        }
    }

    @Override
    public LiveData<List<CashDrawerItems>> loadByDrawer(String drawerId) {
        androidx.room.w statement = androidx.room.w.a("SELECT * FROM CashDrawerItems WHERE drawer_id LIKE?", 1);
        // A null drawerId is bound with a(1), not as a string. Under LIKE, any % or _ inside
        // drawerId works as a wildcard.
        if (drawerId == null) {
            statement.a(1);
        } else {
            statement.a(1, drawerId);
        }
        return this.database.h().a(new String[]{"CashDrawerItems"}, false, new CashDrawerItemsListQuery(this, statement));
    }
}
