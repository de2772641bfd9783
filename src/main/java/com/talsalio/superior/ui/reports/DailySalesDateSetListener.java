/*
 * Applies a date picked in a date dialog to the report's shared calendar. It then writes the
 * formatted date into the "from" or "to" text field, chosen by the type string given at
 * construction.
 */
package com.talsalio.superior.ui.reports;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

class DailySalesDateSetListener implements DatePickerDialog.OnDateSetListener {
    final String type;
    final DailySalesReport   report;

    DailySalesDateSetListener( DailySalesReport  report, String type){
        this.report=report;
        this.type=type;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {

        // These sets change report.calendar, which the report itself holds. The picker's month is
        // zero-based, which is what Calendar.MONTH expects.
        report.calendar.set(Calendar.YEAR, year);
        report.calendar.set(Calendar.MONTH, month);
        report.calendar.set(Calendar.DAY_OF_MONTH, day);

        String selectedDate = report.apiDateFormat.format(report.calendar.getTime());
        SimpleDateFormat displayDate = new SimpleDateFormat("E, dd MMM yyyy");
        TextView target;
        // Any type other than "from" or "to" returns here after the calendar was already changed,
        // so no text field is updated.
        switch (type) {

            case "from":
                target = report.fromText;
                break;
            case "to":
                target = report.toText;
                break;
            default:
                return;
        }
        // The field gets the apiDateFormat text, not a display format.
        target.setText(selectedDate);

    }
}
