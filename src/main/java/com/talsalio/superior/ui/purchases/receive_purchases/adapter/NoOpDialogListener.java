/*
 * Stateless dialog button listener that does nothing; the payment delete dialog uses its single
 * instance for the No button, which then just closes the dialog.
 */
package com.talsalio.superior.ui.purchases.receive_purchases.adapter;

import android.content.DialogInterface;

final class NoOpDialogListener implements DialogInterface.OnClickListener {

    public static final NoOpDialogListener INSTANCE = new NoOpDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
