/*
 * Dialog button handler that ignores the click. One shared instance serves as the "No" choice.
 */
package com.talsalio.superior.ui.purchases.receive_purchases;

import android.content.DialogInterface;

final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    public static final NoOpDialogClickListener instance = new NoOpDialogClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
