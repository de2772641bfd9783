/*
 * Positive button of the not-paired dialog: it asks the Bluetooth helper to pair with the device
 * at the stored list position and shows a Pairing now message.
 */
package com.talsalio.superior.ui.printer;

import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;

class PairNowClickListener implements DialogInterface.OnClickListener {
    final DeviceItemClickListener parent;
    /**
     * Position in DeviceList.devicesAdapter, captured when the dialog was built.
     */
    final int position;

    PairNowClickListener(DeviceItemClickListener parent, int position) {
        this.parent = parent;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        parent.deviceList.bluetooth.pair((BluetoothDevice) DeviceList.devicesAdapter.getItem(position));
        DeviceList.showMessage(parent.deviceList, "Pairing now");
    }
}
