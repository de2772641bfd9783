/*
 * Click handler that does nothing except dismiss the dialog passed to its constructor.
 */
package com.talsalio.superior.ui.products;

import android.app.Dialog;
import android.view.View;

final class DismissDialogListener implements View.OnClickListener {
    DismissDialogListener(Dialog dialog) {
        this.dialog = dialog;
    }

    final Dialog dialog;

    public final void onClick(View v) {
        dialog.dismiss();
    }
}
