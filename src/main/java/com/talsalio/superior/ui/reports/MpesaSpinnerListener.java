/*
 * Spinner listener for MpesaPaymentReportActivity that passes each chosen period label to
 * onPeriodSelected, then snaps the spinner back to a held position so the same option can be
 * chosen again.
 */
package com.talsalio.superior.ui.reports;

import android.view.View;
import android.widget.AdapterView;

class MpesaSpinnerListener implements AdapterView.OnItemSelectedListener {
  final MpesaPaymentReportActivity activity;
  final int selectedPosition;

  MpesaSpinnerListener(MpesaPaymentReportActivity mpesaPaymentReportActivity, int selectedPosition) {
    this.activity=mpesaPaymentReportActivity;
    this.selectedPosition=selectedPosition;
  }


  @Override
  public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    // Snapping back to selectedPosition fires this method again with that position. This guard
    // ends that second call, and it also ignores a choice of the held entry itself.
    if (position == selectedPosition) {
      return;
    }
    activity.onPeriodSelected(activity.periods.get(position));
    activity.dateSpinner.setSelection(selectedPosition);
  }

  @Override
  public void onNothingSelected(AdapterView<?> adapterView) {

  }
}
