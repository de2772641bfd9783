/*
 * For buttons that need nothing beyond the dialog's own default close; one shared INSTANCE serves
 * them all, as it keeps no state.
 */
package com.talsalio.superior.ui.supplier;

import android.content.DialogInterface;

// Dialog button listener that ignores the click.
final class EmptyDialogClickListener implements DialogInterface.OnClickListener {
    public static final EmptyDialogClickListener INSTANCE = new EmptyDialogClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
