/*
 * Dialog button handler that leaves the startup wizard. It opens MainActivityDash with the login
 * extra "L" in a fresh task, then finishes the wizard.
 */
package com.talsalio.superior.ui.other;

import android.content.DialogInterface;
import android.content.Intent;

import com.talsalio.superior.ui.MainActivityDash;

class WizardFinishListener implements DialogInterface.OnClickListener {
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(this.activity.context,MainActivityDash.class);
        intent.putExtra("login","L");
        // NEW_TASK together with CLEAR_TASK empties the existing back stack, so Back from the
        // dashboard does not return to the wizard.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.activity.startActivity(intent);
        this.activity.finish();

    }

    WizardFinishListener(StartUpWizardActivity activity){
        this.activity = activity;
    }

    final StartUpWizardActivity activity;

}
