/*
 * Dialog button listener that does nothing, so its button only closes the dialog; the single
 * shared instance serves every use.
 */
package com.talsalio.superior.ui.sales.payment;

import android.content.DialogInterface;

final class NoOpClickListener implements DialogInterface.OnClickListener {
    public static final NoOpClickListener instance = new NoOpClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
