/*
 * Writes Printer rows for Room's insertion adapter: id, name, socket address, printer uuid and
 * default status go to placeholders 1 to 5, and INSERT OR REPLACE overwrites a row that clashes on
 * a key.
 */
package com.talsalio.superior.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talsalio.superior.models.Printer;

class PrinterInsertAdapter extends EntityInsertionAdapter<Printer> {
    final PrinterDaoImpl dao;

    PrinterInsertAdapter(PrinterDaoImpl printerDaoImpl, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.dao = printerDaoImpl;
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Printer printer) {
        // The id is always bound as a number. createQuery's nullif sends 0 to the table as NULL,
        // while any other id, such as 5, goes in as is.
        statement.bindLong(1, printer.getId());
        if (printer.getName() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, printer.getName());
        }
        if (printer.getSocketAddress() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, printer.getSocketAddress());
        }
        if (printer.getPrinterUuid() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, printer.getPrinterUuid());
        }
        // defaultStatus is a primitive number, so it is never bound as NULL.
        statement.bindLong(5, printer.getDefaultStatus());
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `Printer` (`id`,`name`,`socket_address`,`printer_uuid`,`defaultStatus`) VALUES (nullif(?, 0),?,?,?,?)";
    }
}
