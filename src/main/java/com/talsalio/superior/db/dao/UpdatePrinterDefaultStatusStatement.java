/*
 * Shared statement that sets defaultStatus on the Printer row picked by id. Callers bind the
 * status at placeholder 1 and the id at placeholder 2.
 */
package com.talsalio.superior.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class UpdatePrinterDefaultStatusStatement extends SharedSQLiteStatement {
    final PrinterDaoImpl dao;

    UpdatePrinterDefaultStatusStatement(PrinterDaoImpl printerDaoImpl, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.dao = printerDaoImpl;
    }

    @Override
    public String createQuery() {
        return "UPDATE Printer SET defaultStatus=? WHERE id LIKE?";
    }
}
