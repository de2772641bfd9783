/*
 * Rx action that stores the chosen Bluetooth device as a printer row in the local database, taking
 * its name, address and first service UUID. It runs on whichever scheduler the Completable uses.
 */
package com.talsalio.superior.ui.printer;

import android.bluetooth.BluetoothDevice;

import com.talsalio.superior.db.Local_Db;
import com.talsalio.superior.models.Printer;

import io.reactivex.functions.Action;

class SavePrinterRunnable implements Action {
    final DeviceList deviceList;
    final BluetoothDevice device;

    SavePrinterRunnable(DeviceList deviceList, BluetoothDevice device) {
        this.deviceList = deviceList;
        this.device = device;
    }

    @Override
    public void run() throws Exception {
        // Only the first entry of getUuids() is stored, as text.
        Local_Db.getInstance(deviceList).getPrinterDao().insert(new Printer(0, device.getName(), device.getAddress(), device.getUuids()[0].getUuid().toString(), 0));
    }
}
