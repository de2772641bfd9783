/*
 * Deletes CreditSettlement rows by id; Room's EntityDeletionOrUpdateAdapter compiles createQuery()
 * once and calls bind() for each entity before running it.
 */
package com.talsalio.superior.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import com.talsalio.superior.models.CreditSettlement;

import androidx.sqlite.db.SupportSQLiteStatement;

class CreditSettlementDeletionAdapter extends EntityDeletionOrUpdateAdapter<CreditSettlement> {
    final CreditSettlementDaoImpl dao;

    CreditSettlementDeletionAdapter(CreditSettlementDaoImpl creditSettlementDaoImpl, RoomDatabase database) {
        super(database);
        this.dao = creditSettlementDaoImpl;
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, CreditSettlement value) {
        // A null id binds NULL, and `id` = NULL is never true in SQL, so no row is deleted.
        if (value.getId() == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, value.getId());
        }
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `CreditSettlement` WHERE `id` = ?";
    }
}
