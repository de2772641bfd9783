package com.talsalio.superior.ui.printer;

import me.aflak.bluetooth.interfaces.BluetoothCallback;

/**
 * Only onBluetoothOff() does anything: it prompts the user to turn Bluetooth on. Others are empty.
 */
class BluetoothStateListener implements BluetoothCallback {
    final DeviceList deviceList;

    BluetoothStateListener(DeviceList deviceList) {
        this.deviceList = deviceList;
    }

    @Override
    public void onBluetoothTurningOn() {

    }

    @Override
    public void onBluetoothOff() {
        DeviceList.showMessage(deviceList, "Turn on your bluetooth");
    }

    @Override
    public void onBluetoothOn() {

    }

    @Override
    public void onBluetoothTurningOff() {

    }

    @Override
    public void onUserDeniedActivation() {

    }
}
