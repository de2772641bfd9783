/*
 * Click handler that only dismisses the dialog it was built with, leaving the activity open.
 */
package com.talsalio.superior.ui.cashdrawer;

import android.app.Dialog;
import android.view.View;

final class DismissDialogListener implements View.OnClickListener {
    final Dialog dialog;

    DismissDialogListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
