/*
 * Receives discovery and pairing events from the Bluetooth helper library and writes each one to
 * the error log under DeviceList.TAG, making the progress of a scan visible in logcat.
 */
package com.talsalio.superior.ui.printer;

import android.bluetooth.BluetoothDevice;
import android.util.Log;

import me.aflak.bluetooth.interfaces.DiscoveryCallback;

/**
 * Implements DiscoveryCallback by logging only. No callback here touches the device list; DeviceFoundReceiver
 * fills it.
 */
class DiscoveryListener implements DiscoveryCallback {
    final DeviceList deviceList;

    DiscoveryListener(DeviceList deviceList) {
        this.deviceList = deviceList;
    }

    @Override
    public void onDiscoveryFinished() {
        Log.e(DeviceList.TAG, "onDiscoveryFinished: ");
    }

    @Override
    public void onDevicePaired(BluetoothDevice bluetoothDevice) {
        Log.e(DeviceList.TAG, "onDevicePaired: ");
    }

    @Override
    public void onDiscoveryStarted() {
        Log.e(DeviceList.TAG, "onDiscoveryStarted: ");
    }

    /**
     * Unpairing is neither logged nor handled.
     */
    @Override
    public void onDeviceUnpaired(BluetoothDevice bluetoothDevice) {

    }

    @Override
    public void onDeviceFound(BluetoothDevice bluetoothDevice) {
        // getName() can return null for a device whose name is not yet known; the log then shows
        // the text null.
        Log.e(DeviceList.TAG, "onDeviceFound: " + bluetoothDevice.getName() + "\n");
    }

    @Override
    public void onError(int errorCode) {
        // The library's integer error code is logged as is, without translation.
        Log.e(DeviceList.TAG, "onError: " + errorCode);
    }
}
