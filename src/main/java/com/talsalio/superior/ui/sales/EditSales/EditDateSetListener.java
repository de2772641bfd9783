/*
 * Writes a date picked in the dialog back into the edit screen's calendar, then asks the screen to
 * redraw its date text from the updated calendar.
 */
package com.talsalio.superior.ui.sales.EditSales;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

public final class EditDateSetListener implements DatePickerDialog.OnDateSetListener {

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            // Both the picker and Calendar count months from zero, so month needs no adjustment.
            activity.getCalendar().set(Calendar.YEAR, year);
            activity.getCalendar().set(Calendar.MONTH, month);
            activity.getCalendar().set(Calendar.DAY_OF_MONTH, day);
            // Called only after all three fields are set, so the redraw reads the complete new
            // date.
            EditSalesActivity.refreshDateText(activity);
        }

    EditDateSetListener(EditSalesActivity activity) {
        this.activity = activity;

    }

        final EditSalesActivity activity;
    }
