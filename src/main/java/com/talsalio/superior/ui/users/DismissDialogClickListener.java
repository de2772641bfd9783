/*
 * Click handler that dismisses the Dialog given at construction; it ignores the clicked view and
 * holds no other state.
 */
package com.talsalio.superior.ui.users;

import android.app.Dialog;
import android.view.View;

final class DismissDialogClickListener implements View.OnClickListener {
    final Dialog dialog;

    DismissDialogClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
