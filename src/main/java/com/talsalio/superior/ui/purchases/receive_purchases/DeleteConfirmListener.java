/*
 * When the delete dialog is confirmed, starts a background delete of the given receipt, then
 * closes the dialog, shows a toast and finishes the activity.
 */
package com.talsalio.superior.ui.purchases.receive_purchases;

import android.content.DialogInterface;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
    PurchaseItemDetailActivity activity;
    String receiptId;

    DeleteConfirmListener(PurchaseItemDetailActivity activity, String receiptId) {
        this.activity = activity;
        this.receiptId = receiptId;

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // start() returns at once, so the toast and finish() happen without waiting for the
        // delete.
        new DeleteReceiptThread(this).start();
        dialog.dismiss();
        activity.showToast("Successfully delete the sales receipt.");
        activity.finish();

    }
}
