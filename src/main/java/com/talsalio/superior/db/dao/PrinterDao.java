package com.talsalio.superior.db.dao;

import androidx.lifecycle.LiveData;

import com.talsalio.superior.models.Printer;

import java.util.List;

public interface PrinterDao {

    void deleteAll();

    void deleteById(int printer_id);

    /**
     * This (and getPrinters, which returns it) is the only observable method. The writes return
     * nothing, so affected row counts are not reported.
     */
    LiveData<List<Printer>> getAll();

    void insert(Printer printer);

    void updateName(String name, int id);

    void updateDefaultStatus(int status, int id);

    /** Same rows as getAll. */
    LiveData<List<Printer>> getPrinters();

    /** Sets defaultStatus to 0 on every printer. */
    void resetDefaultStatus();
}
