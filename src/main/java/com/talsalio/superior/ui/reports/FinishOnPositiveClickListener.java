/*
 * Dialog click listener that finishes the held GrossProfitPerUsersReportActivity on any click; the
 * button index is ignored, so it acts the same wherever it is attached.
 */
package com.talsalio.superior.ui.reports;

import android.content.DialogInterface;

class FinishOnPositiveClickListener implements DialogInterface.OnClickListener {

  final GrossProfitPerUsersReportActivity activity;

  FinishOnPositiveClickListener(GrossProfitPerUsersReportActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int i) {
    activity.finish();
  }
}
