package com.talsalio.superior.ui.printer;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

final class OpenDeviceListClickListener implements View.OnClickListener {
    final PrinterListActivity activity;

    OpenDeviceListClickListener(PrinterListActivity printerListActivity) {
        this.activity = printerListActivity;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        // Plain start with no result expected. This screen's list changes only through
        // PrinterListObserver.
        activity.startActivity(new Intent(activity, DeviceList.class));
    }
}
