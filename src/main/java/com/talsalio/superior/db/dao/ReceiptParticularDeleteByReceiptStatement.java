/*
 * Shared DELETE statement that removes every ReceiptParticular row whose receipt column equals the
 * single bound value, so one execution can remove many rows, unlike the delete by id.
 */
package com.talsalio.superior.db.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

class ReceiptParticularDeleteByReceiptStatement extends SharedSQLiteStatement {
    final ReceiptParticularDaoImpl receiptDao;

    ReceiptParticularDeleteByReceiptStatement(ReceiptParticularDaoImpl receiptParticularDaoImpl, RoomDatabase database) {
        super(database);
        this.receiptDao = receiptParticularDaoImpl;
    }

    @Override
    public String createQuery() {
        return "DELETE FROM ReceiptParticular WHERE receipt=? ";
    }
}
