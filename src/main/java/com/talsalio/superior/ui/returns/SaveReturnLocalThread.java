/*
 * Thread that inserts a Returns record into the local database off the main thread. The record
 * holds a generated id, the selected product's id, the units text passed in as receiptNumber, and
 * the current date.
 */
package com.talsalio.superior.ui.returns;

import com.talsalio.superior.db.Local_Db;
import com.talsalio.superior.models.Returns;
import com.talsalio.superior.utils.IdGenerator;

import java.text.SimpleDateFormat;
import java.util.Calendar;

class SaveReturnLocalThread extends Thread {
    final ReturnModalFragment fragment;
    final String receiptNumber;
    /**
     * Formatter from submitReturn; the date is taken when run() executes, not when the thread is
     * created.
     */
    final SimpleDateFormat  dateFormat;

    SaveReturnLocalThread(ReturnModalFragment returnModalFragment, String s, SimpleDateFormat simpleDateFormat) {
        this.fragment = returnModalFragment;
        this.receiptNumber = s;
        this.dateFormat = simpleDateFormat;
    }

    @Override
    public void run() {
        Local_Db.getInstance(ReturnModalFragment.appContext).getReturnDao().insertReturn(
                new Returns(IdGenerator.getInstance().generateUniqueId(1),
                        ReturnModalFragment.selectedItem.getProductId(),
                        receiptNumber, dateFormat.format(Calendar.getInstance().getTime())
                ));
    }
}
