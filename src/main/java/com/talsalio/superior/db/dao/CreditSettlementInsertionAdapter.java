/*
 * Writes a CreditSettlement as one row; Room's EntityInsertionAdapter compiles createQuery() and
 * calls bind() for each entity, filling the eight placeholders from the getters.
 */
package com.talsalio.superior.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.talsalio.superior.models.CreditSettlement;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Binds a CreditSettlement into the insert in createQuery(). Position n fills the nth listed column.
 */
class CreditSettlementInsertionAdapter extends EntityInsertionAdapter<CreditSettlement> {
    final CreditSettlementDaoImpl dao;

    CreditSettlementInsertionAdapter(CreditSettlementDaoImpl creditSettlementDaoImpl, RoomDatabase database) {
        super(database);
        this.dao = creditSettlementDaoImpl;
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, CreditSettlement value) {
        // Every string column is guarded this way: a null getter result is stored as SQL NULL
        // rather than handed to bindString, which rejects null.
        if (value.getId() == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, value.getId());
        }
        if (value.getCustomerId() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.getCustomerId());
        }
        // amount goes in as a REAL with no null check, always at position 3.
        stmt.bindDouble(3, value.getAmount());
        if (value.getDate() == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, value.getDate());
        }
        if (value.getVia() == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, value.getVia());
        }
        if (value.getPhoneNumber() == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindString(6, value.getPhoneNumber());
        }
        if (value.getTransactionId() == null) {
            stmt.bindNull(7);
        } else {
            stmt.bindString(7, value.getTransactionId());
        }
        if (value.getChequeNumber() == null) {
            stmt.bindNull(8);
        } else {
            stmt.bindString(8, value.getChequeNumber());
        }
    }

    @Override
    public String createQuery() {
        // With OR REPLACE, a row that conflicts on a key or unique column is deleted and this one
        // written in its place, so saving the same settlement twice leaves one row.
        return "INSERT OR REPLACE INTO `CreditSettlement` (`id`,`customer_id`,`amount`,`date`,`via`,`phone_number`,`transaction_id`,`cheque_number`) VALUES (?,?,?,?,?,?,?,?)";
    }
}
