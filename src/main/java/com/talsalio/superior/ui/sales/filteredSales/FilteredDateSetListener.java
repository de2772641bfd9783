/*
 * Takes the date picked in the filtered-sales dialog, stores it on the activity, starts loading
 * that day's sales and retitles the screen.
 */
package com.talsalio.superior.ui.sales.filteredSales;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;

class FilteredDateSetListener implements DatePickerDialog.OnDateSetListener{
    final FilteredSalesActivity activity;
    final Calendar calendar;

    FilteredDateSetListener(FilteredSalesActivity activity, Calendar calendar){
        this.activity = activity;
        this.calendar=calendar;
    }
    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        calendar.set(Calendar.YEAR,year);
        calendar.set(Calendar.MONTH,month);
        calendar.set(Calendar.DAY_OF_MONTH,day);
        // The yyyy-MM-dd form is what the server receives and what selectedDate keeps, so Retry
        // reloads the same day.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String new_date = dateFormat.format(calendar.getTime());
        activity.selectedDate = new_date;
        activity.loadSales(new_date);
        // The weekday, day, month-name and year form is used only for the heading and the
        // action-bar title, and both follow the device's default locale.
        SimpleDateFormat newFormat = new SimpleDateFormat("E, dd MMM yyyy");
        activity.titleText.setText("Sales of "+newFormat.format(calendar.getTime()));
        activity.setTitle(newFormat.format(calendar.getTime()) +" Sales");
    }

}
