/*
 * Click listener that only closes the dialog it was built with.
 */
package com.talsalio.superior.ui.products;

import android.app.Dialog;
import android.view.View;

final class DismissListener implements View.OnClickListener {
    final Dialog dialog;

    DismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override public final void onClick(View v) {
        dialog.dismiss();

    }
}
