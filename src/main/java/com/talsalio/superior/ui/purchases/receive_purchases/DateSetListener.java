/*
 * Turns the date picked in the dialog into a yyyy-MM-dd string and passes it to the activity
 * adapter's filterPurchases. The shared Calendar is written first and then read back for
 * formatting.
 */
package com.talsalio.superior.ui.purchases.receive_purchases;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;

final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    final PurchasesActivity activity;
    final Calendar calendar;

    DateSetListener(PurchasesActivity purchasesActivity, Calendar calendar) {
        this.activity = purchasesActivity;
        this.calendar = calendar;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        // The picker's month is zero-based, the same as Calendar's.
        this.calendar.set(Calendar.YEAR, year);
        this.calendar.set(Calendar.MONTH, month);
        this.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        // The MM pattern prints the zero-based month plus one, padded to two digits, so a picked
        // month of 2 with day 7 gives "-03-07" in the string.
        String s = new SimpleDateFormat("yyyy-MM-dd").format(this.calendar.getTime());
        this.activity.getAdapter().filterPurchases(s);
        new SimpleDateFormat("E, dd MMM yyyy");
    }
}
