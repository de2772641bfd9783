/*
 * Receives Bluetooth discovery broadcasts and adds each newly found device to two static adapters
 * of DeviceList. devicesAdapter keeps the BluetoothDevice objects, and deviceNamesAdapter keeps
 * each device's name and address text. Both adapters are appended together here, so
 * DeviceItemClickListener can look up a clicked position in devicesAdapter.
 */
package com.talsalio.superior.ui.printer;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.ArrayAdapter;

import com.talsalio.superior.R;

class DeviceFoundReceiver extends BroadcastReceiver {
    final DeviceList deviceList;

    DeviceFoundReceiver(DeviceList deviceList) {
        this.deviceList = deviceList;
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        String action=intent.getAction();
        // Any other action that reaches this receiver is ignored.
        if (BluetoothDevice.ACTION_FOUND.equals(action)) {
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            try {
                // devicesAdapter is created lazily, on the first device found.
                if (DeviceList.devicesAdapter == null)
                    DeviceList.devicesAdapter = new ArrayAdapter<>(deviceList.getApplicationContext(), R.layout.layout_list);
                // getPosition returns -1 for a device not yet listed, so a device reported again
                // during the same scan is not added twice.
                int position=DeviceList.devicesAdapter.getPosition(device);
                if(position<0) {
                    DeviceList.devicesAdapter.add(device);
                    DeviceList.deviceNamesAdapter.add(device.getName() + "\n" + device.getAddress() + "\n");
                    DeviceList.deviceNamesAdapter.notifyDataSetChanged();
                }
            }catch(Exception e){
                e.fillInStackTrace();
            }
        }
    }

}
