/*
 * Turns a day picked in BackEntryFragment's calendar into a midnight timestamp, shows that day in
 * a toast and saves it as the receipt's new date.
 */
package com.talsalio.superior.ui.sales;

import android.widget.CalendarView;

import java.util.Calendar;

class DateSelectionListener implements CalendarView.OnDateChangeListener {
        final BackEntryFragment fragment;

        DateSelectionListener(BackEntryFragment fragment) {
            this.fragment = fragment;
        }

        public void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth) {
            Calendar calendar = Calendar.getInstance();
            // month is zero-based, as CalendarView supplies it; milliseconds keep the value they
            // had from getInstance().
            calendar.set(year, month, dayOfMonth, 0, 0, 0);
            String newDate = BackEntryFragment.displayDateFormat.format(calendar.getTime());
            this.fragment.showToast("Date Selected " + newDate);
            this.fragment.saveBackDatedSale(this.fragment.isoDateFormat.format(calendar.getTime()));
        }
    }
