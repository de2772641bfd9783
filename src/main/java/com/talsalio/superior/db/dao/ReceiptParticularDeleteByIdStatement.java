/*
 * Shared DELETE statement for ReceiptParticular keyed on id, with one placeholder that a caller
 * binds after acquiring it and before executing.
 */
package com.talsalio.superior.db.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

class ReceiptParticularDeleteByIdStatement extends SharedSQLiteStatement {
    final ReceiptParticularDaoImpl receiptDao;

    ReceiptParticularDeleteByIdStatement(ReceiptParticularDaoImpl receiptParticularDaoImpl, RoomDatabase database) {
        super(database);
        this.receiptDao = receiptParticularDaoImpl;
    }

    @Override
    public String createQuery() {
        return "DELETE FROM ReceiptParticular WHERE id=? ";
    }
}
