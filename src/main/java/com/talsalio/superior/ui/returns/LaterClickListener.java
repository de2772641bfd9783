/*
 * Handles the "Later" button of the no-sales dialog. It does nothing itself; the dialog closes
 * because AlertDialog buttons dismiss it.
 */
package com.talsalio.superior.ui.returns;

import android.content.DialogInterface;

class LaterClickListener implements DialogInterface.OnClickListener {
    final ReceiptsCallback callback;

    LaterClickListener(ReceiptsCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
