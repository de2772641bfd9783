/*
 * Listener for the OK button of the return modal's info dialogs. Any click dismisses the whole
 * return modal fragment, not just the dialog.
 */
package com.talsalio.superior.ui.returns;

import android.content.DialogInterface;

class ErrorDialogOkListener implements DialogInterface.OnClickListener {
    final ReturnModalFragment fragment;

    ErrorDialogOkListener(ReturnModalFragment returnModalFragment) {
        this.fragment = returnModalFragment;

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.dismiss();
    }
}
