/*
 * Negative-button handler for the delete dialog that does nothing itself. It keeps no state, so
 * one shared instance serves every dialog.
 */
package com.talsalio.superior.ui.expenses.adapter;

import android.content.DialogInterface;

final class CancelDialogClickListener implements DialogInterface.OnClickListener {
    public static final CancelDialogClickListener INSTANCE = new CancelDialogClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {

    }
}
