/*
 * Opens a date picker seeded with the year, month and day held in the edit screen's calendar, so
 * the dialog starts on the currently chosen date.
 */
package com.talsalio.superior.ui.sales.EditSales;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

final class DatePickerClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {

        // The picked date goes to the shared EditDateSetListener.
        new DatePickerDialog(this.activity, this.dateListener, this.activity.getCalendar().get(Calendar.YEAR), this.activity.getCalendar().get(Calendar.MONTH), this.activity.getCalendar().get(Calendar.DAY_OF_MONTH)).show();

    }

    /**
     * The date listener is passed in, so every dialog this listener opens reports to that one
     * EditDateSetListener.
     */
    DatePickerClickListener(EditSalesActivity activity, EditDateSetListener dateListener) {
        this.activity = activity;
        this.dateListener = dateListener;

    }

    final EditSalesActivity activity;
    final EditDateSetListener dateListener;
}
