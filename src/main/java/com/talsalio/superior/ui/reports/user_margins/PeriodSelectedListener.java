/*
 * Reacts to period spinner picks by applying the chosen period and then snapping the spinner back
 * to a fixed resting position, so the same period can be picked again and still fire.
 */
package com.talsalio.superior.ui.reports.user_margins;

import android.view.View;
import android.widget.AdapterView;

class PeriodSelectedListener implements AdapterView.OnItemSelectedListener {
    final UserMarginsReportActivity activity;
    final int position;

    PeriodSelectedListener(UserMarginsReportActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int i, long l) {
        // Ignores the resting position, which also covers the callback triggered by the reset
        // below.
        if (i == position) return;
        activity.applyPeriod(activity.periods.get(i));
        activity.periodSpinner.setSelection(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
