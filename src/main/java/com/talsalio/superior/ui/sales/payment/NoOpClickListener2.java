/*
 * Dialog button listener that does nothing. The shared INSTANCE serves buttons that should only
 * dismiss their dialog.
 */
package com.talsalio.superior.ui.sales.payment;

import android.content.DialogInterface;

final class NoOpClickListener2 implements DialogInterface.OnClickListener {
    public static final NoOpClickListener2 INSTANCE = new NoOpClickListener2();

    NoOpClickListener2() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
