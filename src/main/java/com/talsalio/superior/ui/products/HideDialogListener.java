/*
 * Click handler whose single action is dismissing the dialog it holds.
 */
package com.talsalio.superior.ui.products;

import android.app.Dialog;
import android.view.View;

final class HideDialogListener implements View.OnClickListener {
    HideDialogListener(Dialog dialog) {
        this.dialog = dialog;
    }

    final Dialog dialog;

    public final void onClick(View v) {
        dialog.dismiss();
    }
}
