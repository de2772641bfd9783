package com.talsalio.superior.ui.sales.EditSales;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/**
 * Writes the picked date into the edit screen's calendar and refreshes the shown date.
 */
public final class EditDateSetListener implements DatePickerDialog.OnDateSetListener {

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. Both the picker and
            // Calendar count months from zero, so month needs no adjustment.
            activity.getCalendar().set(1, year);
            activity.getCalendar().set(2, month);
            activity.getCalendar().set(5, day);
            // Must run after all three fields are set, or the text shows a partly updated date.
            EditSalesActivity.refreshDateText(activity);
        }

    EditDateSetListener(EditSalesActivity activity) {
        this.activity = activity;

    }

        final EditSalesActivity activity;
    }
