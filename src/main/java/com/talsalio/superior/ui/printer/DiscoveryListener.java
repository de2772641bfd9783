package com.talsalio.superior.ui.printer;

import android.bluetooth.BluetoothDevice;
import android.util.Log;

import g.a.a.a.c_2;

/**
 * Implements c_2 by logging only. No callback here touches the device list; DeviceFoundReceiver
 * fills it.
 */
class DiscoveryListener implements c_2 {
    final DeviceList deviceList;

    DiscoveryListener(DeviceList deviceList) {
        this.deviceList = deviceList;
    }

    @Override
    public void a() {
        Log.e(DeviceList.TAG, "onDiscoveryFinished: ");
    }

    @Override
    public void a(BluetoothDevice bluetoothDevice) {
        Log.e(DeviceList.TAG, "onDevicePaired: ");
    }

    @Override
    public void b() {
        Log.e(DeviceList.TAG, "onDiscoveryStarted: ");
    }

    @Override
    public void b(BluetoothDevice bluetoothDevice) {

    }

    @Override
    public void c(BluetoothDevice bluetoothDevice) {
        // getName() can be null for an unnamed device, and the concatenation then logs "null".
        Log.e(DeviceList.TAG, "onDeviceFound: " + bluetoothDevice.getName() + "\n");
    }

    @Override
    public void onError(int i) {
        Log.e(DeviceList.TAG, "onError: " + i);
    }
}
