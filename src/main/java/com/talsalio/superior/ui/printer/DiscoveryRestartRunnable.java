/*
 * Tells the user that the connection failed with a short toast, then starts a new Bluetooth
 * discovery scan on DeviceList's static adapter.
 */
package com.talsalio.superior.ui.printer;

import android.widget.Toast;

class DiscoveryRestartRunnable implements Runnable {
    final DeviceList deviceList;

    DiscoveryRestartRunnable(DeviceList deviceList) {
        this.deviceList = deviceList;
    }

    @Override
    public void run() {
        Toast.makeText(deviceList.getApplicationContext(), "Cannot establish connection", Toast.LENGTH_SHORT)
                .show();
        DeviceList.bluetoothAdapter.startDiscovery();
    }
}
