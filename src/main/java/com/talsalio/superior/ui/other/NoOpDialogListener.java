/*
 * Dialog button handler for StartUpWizardActivity whose click does nothing beyond what the dialog
 * itself does.
 */
package com.talsalio.superior.ui.other;

import android.content.DialogInterface;

class NoOpDialogListener implements DialogInterface.OnClickListener {
    public void onClick(DialogInterface dialog, int which) {

    }

    NoOpDialogListener(StartUpWizardActivity activity){
        this.activity = activity;
    }

    final StartUpWizardActivity activity;

}
