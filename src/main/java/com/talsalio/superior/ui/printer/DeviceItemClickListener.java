/*
 * Handles a tap on a discovered device. It stops any running discovery and asks the Bluetooth
 * helper to pair with the device. If the device reports service UUIDs it is selected directly;
 * otherwise a dialog offers to pair now or later. The tapped position indexes
 * DeviceList.devicesAdapter.
 */
package com.talsalio.superior.ui.printer;

import android.bluetooth.BluetoothDevice;
import android.view.View;
import android.widget.AdapterView;

class DeviceItemClickListener implements AdapterView.OnItemClickListener {
    final DeviceList deviceList;

    DeviceItemClickListener(DeviceList deviceList) {
        this.deviceList = deviceList;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Without a Bluetooth adapter the tap is ignored.
        if (DeviceList.bluetoothAdapter == null) return;
        // An ongoing scan is stopped first, because discovery competes with pairing and connecting
        // for the radio.
        if (DeviceList.bluetoothAdapter.isDiscovering()) {
            DeviceList.bluetoothAdapter.cancelDiscovery();
        }

        deviceList.bluetooth.pair((BluetoothDevice) DeviceList.devicesAdapter.getItem(i));

        // A device without service UUIDs is treated as not yet paired
        if (((BluetoothDevice) DeviceList.devicesAdapter.getItem(i)).getUuids()!=null) {
            DeviceList.selectPairedDevice(deviceList, (BluetoothDevice) DeviceList.devicesAdapter.getItem(i));
        } else {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(deviceList);
            builder.setTitle("Pair Device ");
            builder.setMessage("This device " + ((BluetoothDevice) DeviceList.devicesAdapter.getItem(i)).getName() + " is not paired.Kindly pair");
            builder.setPositiveButton("Pair Now", new PairNowClickListener(this, i));
            // Later closes the whole DeviceList screen, not just the dialog.
            builder.setNegativeButton("Later", new CancelClickListener(this));

            builder.setIcon(android.R.drawable.ic_dialog_alert);
            builder.show();
        }
    }
}
