/*
 * Closes the dialog it was built with when the view it is attached to is clicked, whatever that
 * view is.
 */
package com.talsalio.superior.ui.supplier;

import android.app.Dialog;
import android.view.View;

final class DismissDialogClickListener implements View.OnClickListener {
    final Dialog dialog;

    DismissDialogClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
