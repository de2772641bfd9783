/*
 * Click handler that opens the DeviceList screen from PrinterListActivity with an explicit intent,
 * to scan for nearby Bluetooth devices.
 */
package com.talsalio.superior.ui.printer;

import android.content.Intent;
import android.view.View;

final class OpenDeviceListClickListener implements View.OnClickListener {
    final PrinterListActivity activity;

    OpenDeviceListClickListener(PrinterListActivity printerListActivity) {
        this.activity = printerListActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.startActivity(new Intent(this.activity, DeviceList.class));
    }
}
