/*
 * Shared statement that sets synch_status on one ReceiptParticular row. Placeholder 1 takes the
 * status and placeholder 2 the line's id, in that order.
 */
package com.talsalio.superior.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class UpdateReceiptSynchStatement extends SharedSQLiteStatement {
    final ReceiptParticularDaoImpl dao;

    UpdateReceiptSynchStatement(ReceiptParticularDaoImpl receiptParticularDaoImpl, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.dao = receiptParticularDaoImpl;
    }

    @Override
    public String createQuery() {
        return "UPDATE ReceiptParticular SET synch_status =? WHERE id=? ";
    }
}
