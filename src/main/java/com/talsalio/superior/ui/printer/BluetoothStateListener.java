package com.talsalio.superior.ui.printer;

import g.a.a.a.a_2;

/**
 * Only b() does anything: it prompts the user to turn Bluetooth on. The other callbacks are empty.
 */
class BluetoothStateListener implements a_2 {
    final DeviceList deviceList;

    BluetoothStateListener(DeviceList deviceList) {
        this.deviceList = deviceList;
    }

    @Override
    public void a() {

    }

    @Override
    public void b() {
        DeviceList.showMessage(deviceList, "Turn on your bluetooth");
    }

    @Override
    public void c() {

    }

    @Override
    public void d() {

    }
}
