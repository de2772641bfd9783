/*
 * Dialog button handler that closes the settlement screen by finishing the activity, whichever
 * button was pressed.
 */
package com.talsalio.superior.ui.credit;

import android.content.DialogInterface;

class FinishActivityListener implements DialogInterface.OnClickListener {
    final SettleCustomerCredit activity;

    FinishActivityListener(SettleCustomerCredit activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
