/*
 * Click handler that closes the given dialog without saving anything; the edit dialog's close
 * button uses it.
 */
package com.talsalio.superior.ui.printer.adapter;

import android.app.Dialog;
import android.view.View;

final class DismissClickListener implements View.OnClickListener {
    final Dialog dialog;

    DismissClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
