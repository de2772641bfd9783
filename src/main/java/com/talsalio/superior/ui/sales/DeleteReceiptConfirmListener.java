/*
 * Confirms deletion of a receipt on ReceiptDetailsActivity by deleting it in the background, then
 * dismissing the dialog, toasting and closing the activity.
 */
package com.talsalio.superior.ui.sales;

import android.content.DialogInterface;

class DeleteReceiptConfirmListener implements DialogInterface.OnClickListener {
    final ReceiptDetailsActivity activity;
    final String receiptNo;

    DeleteReceiptConfirmListener(ReceiptDetailsActivity activity, String receiptNo) {
        this.activity = activity;
        this.receiptNo = receiptNo;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The thread is not joined, so the toast and finish can run before the delete completes.
        new DeleteReceiptThread(DeleteReceiptConfirmListener.this).start();
        dialog.dismiss();
        activity.showToast("Successfully delete the sales receipt.");
        activity.finish();
    }
}
