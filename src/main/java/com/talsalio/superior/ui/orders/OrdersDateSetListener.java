package com.talsalio.superior.ui.orders;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.talsalio.superior.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Writes the picked date into the shared calendar and filters the server-order tabs by it.
 */
final class OrdersDateSetListener implements DatePickerDialog.OnDateSetListener {
    final OrdersListActivity activity;
    final Calendar calendar;

    OrdersDateSetListener(OrdersListActivity ordersListActivity, Calendar calendar) {
        this.activity = ordersListActivity;
        this.calendar = calendar;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        // The picker's month is zero-based, like Calendar's, so no adjustment is made.
        this.calendar.set(Calendar.YEAR, year);
        this.calendar.set(Calendar.MONTH, month);
        this.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        this.activity.filterByDate(new SimpleDateFormat(this.activity.getString(R.string.date_pattern_yyyy_mm_dd)).format(this.calendar.getTime()));
        new SimpleDateFormat(this.activity.getString(R.string.date_pattern_e_dd_mmm_yyyy));
    }
}
