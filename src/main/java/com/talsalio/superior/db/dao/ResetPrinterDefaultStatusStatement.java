/*
 * Holds a shared, reusable statement that sets defaultStatus to 0 on every Printer row. It takes
 * no arguments, so nothing is bound before running it.
 */
package com.talsalio.superior.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class ResetPrinterDefaultStatusStatement extends SharedSQLiteStatement {
    final PrinterDaoImpl dao;

    ResetPrinterDefaultStatusStatement(PrinterDaoImpl printerDaoImpl, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.dao = printerDaoImpl;
    }

    @Override
    public String createQuery() {
        return "UPDATE Printer SET defaultStatus=0";
    }
}
