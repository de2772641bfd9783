/*
 * Supplies the one-parameter delete-by-id SQL that ReceiptDaoImpl.deleteReceipt binds, executes
 * inside a transaction and releases on each call.
 */
package com.talsalio.superior.db.dao;

class ReceiptDeleteStatement extends androidx.room.SharedSQLiteStatement {
    final ReceiptDaoImpl dao;

    ReceiptDeleteStatement(ReceiptDaoImpl receiptDaoImpl, androidx.room.RoomDatabase database) {
        super(database);
        this.dao = receiptDaoImpl;
    }

    @Override
    public String createQuery() {
        return "DELETE FROM Receipts WHERE id=? ";
    }
}
