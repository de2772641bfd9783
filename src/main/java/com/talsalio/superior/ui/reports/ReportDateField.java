package com.talsalio.superior.ui.reports;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * The From/To fields of the report screens: a tap opens a date picker (no later than today),
 * starting on the date the field shows, and the chosen date is written into the field as
 * yyyy-MM-dd, the form the View and Retry buttons send to the API.
 */
final class ReportDateField implements DatePickerDialog.OnDateSetListener {
    private final TextView field;
    private final SimpleDateFormat apiDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    private ReportDateField(TextView field) {
        this.field = field;
    }

    static void pick(TextView field) {
        ReportDateField listener = new ReportDateField(field);
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(listener.apiDateFormat.parse(field.getText().toString()));
        } catch (ParseException e) {
            // The field still shows its placeholder: start on today.
        }
        DatePickerDialog dialog = new DatePickerDialog(field.getContext(), listener,
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        dialog.show();
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, dayOfMonth);
        field.setText(apiDateFormat.format(calendar.getTime()));
    }
}
