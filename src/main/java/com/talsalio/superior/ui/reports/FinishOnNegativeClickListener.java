/*
 * Dialog click listener that finishes the GrossProfitPerUsersReportActivity it holds on any click,
 * whatever button index is passed.
 */
package com.talsalio.superior.ui.reports;

import android.content.DialogInterface;

class FinishOnNegativeClickListener implements DialogInterface.OnClickListener {

  final GrossProfitPerUsersReportActivity activity;

  FinishOnNegativeClickListener(GrossProfitPerUsersReportActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int i) {
    activity.finish();
  }
}
