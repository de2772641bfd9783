/*
 * Dialog click listener that showAccessDenied attaches to the Retry button; any click finishes the
 * given MpesaPaymentReportActivity.
 */
package com.talsalio.superior.ui.reports;

import android.content.DialogInterface;

class MpesaRetryDialogListener implements DialogInterface.OnClickListener {
    final MpesaPaymentReportActivity activity;
    MpesaRetryDialogListener(MpesaPaymentReportActivity activity){
        super();
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
