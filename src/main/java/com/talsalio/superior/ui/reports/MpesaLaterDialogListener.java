/*
 * Dialog click listener that showAccessDenied attaches to the Later button; any click finishes the
 * given MpesaPaymentReportActivity.
 */
package com.talsalio.superior.ui.reports;

import android.content.DialogInterface;

class MpesaLaterDialogListener implements DialogInterface.OnClickListener {
    final MpesaPaymentReportActivity activity;
    MpesaLaterDialogListener(MpesaPaymentReportActivity activity){
        super();
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
