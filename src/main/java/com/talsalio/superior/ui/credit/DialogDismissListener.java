/*
 * Dialog button handler that closes the dialog and then reloads the debtor info, so the settlement
 * screen is refreshed once the dialog is gone.
 */
package com.talsalio.superior.ui.credit;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {
    final SettleCustomerCredit activity;

    DialogDismissListener(SettleCustomerCredit activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.loadDebtorInfo();

    }
}
