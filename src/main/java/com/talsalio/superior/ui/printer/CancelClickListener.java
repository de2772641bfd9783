/*
 * Dialog button handler that closes the whole DeviceList screen by calling finish on the
 * DeviceList held by the item click listener that built the dialog.
 */
package com.talsalio.superior.ui.printer;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    final DeviceItemClickListener parent;

    CancelClickListener(DeviceItemClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        parent.deviceList.finish();
    }
}
