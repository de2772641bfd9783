/*
 * Shared statement that renames the Printer row picked by id: placeholder 1 takes the new name and
 * placeholder 2 the id.
 */
package com.talsalio.superior.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class UpdatePrinterNameStatement extends SharedSQLiteStatement {
    final PrinterDaoImpl dao;

    UpdatePrinterNameStatement(PrinterDaoImpl printerDaoImpl, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.dao = printerDaoImpl;
    }

    @Override
    public String createQuery() {
        return "UPDATE Printer SET name=? WHERE id LIKE?";
    }
}
