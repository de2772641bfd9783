/*
 * Receives the date picked for a new local order and writes it into the shared Calendar. It then
 * formats that date as yyyy-MM-dd and passes the string to LocalOrdersActivity.submitOrder.
 */
package com.talsalio.superior.ui.orders;

import android.app.DatePickerDialog;
import android.util.Log;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;

class LocalDateSetListener implements DatePickerDialog.OnDateSetListener {
    final LocalOrdersActivity activity;
    final Calendar calendar;

    LocalDateSetListener(LocalOrdersActivity localOrdersActivity, Calendar calendar) {
        this.activity = localOrdersActivity;
        this.calendar = calendar;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // The picker's month is zero-based, as Calendar expects.
        this.calendar.set(Calendar.YEAR, year);
        this.calendar.set(Calendar.MONTH, month);
        this.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        // For example, month 0 with day 5 ends the string in "-01-05". The calendar's time fields
        // are kept but not printed.
        String _date = new SimpleDateFormat("yyyy-MM-dd").format(this.calendar.getTime());
        Log.e("Date Selected", "onDateSet: " + _date);
        this.activity.submitOrder(_date);
    }
}
