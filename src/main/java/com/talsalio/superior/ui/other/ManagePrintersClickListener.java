/*
 * Click handler that starts PrinterListActivity from the Manage activity it was given at
 * construction; the intent carries no extras.
 */
package com.talsalio.superior.ui.other;

import android.content.Intent;
import android.view.View;

import com.talsalio.superior.ui.printer.PrinterListActivity;

/**
 * Manage tile: Opens the saved printers.
 */
class ManagePrintersClickListener implements View.OnClickListener {
    /**
     * Serves both as the Context for the intent and as the activity that starts it.
     */
    final Manage activity;

    ManagePrintersClickListener(Manage activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, PrinterListActivity.class);
        activity.startActivity(intent);
    }
}
