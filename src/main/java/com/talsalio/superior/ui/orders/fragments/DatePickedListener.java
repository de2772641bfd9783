/*
 * Receives the date chosen in a date picker dialog. It writes that date into the shared calendar,
 * formats it as yyyy-MM-dd and passes the string to LocalOrdersFragment.saveOrder for the owning
 * fragment.
 */
package com.talsalio.superior.ui.orders.fragments;

import android.app.DatePickerDialog;
import android.util.Log;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;

final class DatePickedListener implements DatePickerDialog.OnDateSetListener {
    public final void onDateSet(DatePicker picker, int year, int month, int day) {
        // The calendar is changed in place, so the instance handed to the constructor keeps the
        // last picked date. The picker's month is zero-based like Calendar.MONTH, so month 0
        // formats as 01.
        this.calendar.set(Calendar.YEAR, year);
        this.calendar.set(Calendar.MONTH, month);
        this.calendar.set(Calendar.DAY_OF_MONTH, day);
        // The pattern has no time part, so only the day reaches saveOrder.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        StringBuilder logMessage = (new StringBuilder()).append("onDateSet: ");
        Intrinsics.checkNotNullExpressionValue(this.calendar, "myCalendar");
        String date = simpleDateFormat.format(this.calendar.getTime());
        Log.e("Date Selected", logMessage.append(date).toString());
        LocalOrdersFragment.saveOrder(this.fragment, date);
    }

    DatePickedListener(LocalOrdersFragment fragment, Calendar calendar) {
        this.fragment = fragment;
        this.calendar = calendar;
    }

    final LocalOrdersFragment fragment;
    final Calendar calendar;
}
