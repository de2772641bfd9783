/*
 * Lets the user pick a Bluetooth printer. onCreate fills two parallel adapters with the bonded
 * devices, and onStart either starts a scan through the Bluetooth library or asks once for the
 * radio to be enabled. The scan button and onActivityResult both restart discovery. A tap on a
 * paired device leads to selectPairedDevice, which opens one RFCOMM connection on a background
 * thread before the printer is saved. The adapters and bluetoothAdapter are static, so each
 * onCreate replaces the values every instance sees.
 */
package com.talsalio.superior.ui.printer;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.ParcelUuid;
import android.util.Log;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.talsalio.superior.R;

import java.io.IOException;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.aflak.bluetooth.Bluetooth;

/**
 * Bluetooth printer picker. Lists the paired devices and those found by a scan
 * (DeviceFoundReceiver); a tap pairs the device (DeviceItemClickListener) and, for a paired one,
 * tests a connection and saves it as a printer (selectPairedDevice), which closes the screen.
 * devicesAdapter and deviceNamesAdapter hold the same devices in the same order.
 */
public class DeviceList extends AppCompatActivity {
    static final String TAG = "DeviceList";
    /**
     * Null when the device has no Bluetooth, as getDefaultAdapter reports; the lifecycle methods
     * check it before using the radio.
     */
    static BluetoothAdapter bluetoothAdapter;
    /**
     * ListView row positions index into this adapter, so every add here needs the matching add to
     * deviceNamesAdapter.
     */
    static ArrayAdapter<BluetoothDevice> devicesAdapter;
    static ArrayAdapter<String> deviceNamesAdapter;
    Bluetooth bluetooth;
    TextView statusView;
    private DeviceFoundReceiver deviceFoundReceiver;
    /**
     * Set only by startDiscovery and never cleared in this class, so a second start always stops
     * the running scan first.
     */
    private boolean scanning;
    /**
     * Limits the enable dialog to one request per instance, so coming back to the screen does not
     * ask again.
     */
    private boolean askedToEnable;

    /**
     * The status line keeps the message after the short toast disappears.
     */
    static void showMessage(DeviceList deviceList, String message) {
        deviceList.statusView.setText(message);
        Toast.makeText(deviceList, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Connects to the device once, off the UI thread, to check it answers. On success the socket
     * is closed and the device is saved as a printer (ErrorObserver then closes this screen); on
     * failure DiscoveryRestartRunnable reports it and scans again.
     */
    static void selectPairedDevice(final DeviceList deviceList, final BluetoothDevice device) {
        deviceList.statusView.setText("Connecting to " + device.getName() + " ...");
        new Thread(() -> {
            BluetoothSocket socket = null;
            try {
                // getUuids returns only cached service UUIDs and can be null; without one there is
                // no service record to connect to, so that case takes the failure path.
                ParcelUuid[] uuids = device.getUuids();
                if (uuids == null || uuids.length == 0) {
                    throw new IOException("No service UUIDs known for " + device.getAddress());
                }
                socket = device.createRfcommSocketToServiceRecord(uuids[0].getUuid());
                // connect blocks until it succeeds or fails, which is why this runs on its own
                // thread.
                socket.connect();
                // The connection only proves the device answers; it is closed before the printer
                // is saved.
                socket.close();
            } catch (IOException e) {
                Log.e(TAG, "selectPairedDevice: " + e.getMessage());
                try {
                    // Closing a half-open socket can fail too; that is only logged, so the retry
                    // still runs.
                    if (socket != null) socket.close();
                } catch (IOException closeException) {
                    Log.e(TAG, "selectPairedDevice: " + closeException.getMessage());
                }
                // The failure report and the new scan touch views, so they go back to the main
                // thread.
                deviceList.runOnUiThread(new DiscoveryRestartRunnable(deviceList));
                return;
            }
            // Reached only after a successful connect; the save runs on the io scheduler and its
            // outcome is observed on the main thread.
            Completable.fromAction(new SavePrinterRunnable(deviceList, device))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ErrorObserver(deviceList));
        }).start();
    }

    /**
     * Guards run in order (no adapter, then radio off); each reports through showMessage and
     * leaves scanning unchanged.
     */
    void startDiscovery() {
        if (bluetoothAdapter == null) {
            showMessage(this, "Bluetooth is not available on this device");
            return;
        }
        if (!bluetoothAdapter.isEnabled()) {
            showMessage(this, "Turn on your bluetooth");
            return;
        }
        if (scanning) bluetooth.stopScanning();
        bluetooth.startScanning();
        scanning = true;
        statusView.setText("Scanning for devices ...");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_list);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Select Printer");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        statusView = findViewById(R.id.txtStatus);
        ListView listView = findViewById(R.id.listItems);
        Button scanButton = findViewById(R.id.btn_scan);

        // Both adapters are rebuilt before any listener can fire, replacing the static ones left
        // by an earlier instance.
        devicesAdapter = new ArrayAdapter<>(this, R.layout.layout_list);
        deviceNamesAdapter = new ArrayAdapter<>(this, R.layout.layout_list);
        listView.setAdapter(deviceNamesAdapter);
        listView.setOnItemClickListener(new DeviceItemClickListener(this));
        scanButton.setOnClickListener(view -> startDiscovery());

        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        bluetooth = new Bluetooth(this);
        bluetooth.setBluetoothCallback(new BluetoothStateListener(this));
        bluetooth.setDiscoveryCallback(new DiscoveryListener(this));
        deviceFoundReceiver = new DeviceFoundReceiver(this);
        // Registered before the null check, so the unregister in onDestroy always has a matching
        // registration.
        registerReceiver(deviceFoundReceiver, new IntentFilter(BluetoothDevice.ACTION_FOUND));

        // Without Bluetooth the list stays empty, and the scan button only repeats this message.
        if (bluetoothAdapter == null) {
            showMessage(this, "Bluetooth is not available on this device");
            return;
        }
        for (BluetoothDevice device : bluetoothAdapter.getBondedDevices()) {
            devicesAdapter.add(device);
            // Each row reads name, newline, address, newline; getName can return null, which shows
            // as the text null.
            deviceNamesAdapter.add(device.getName() + "\n" + device.getAddress() + "\n");
        }
    }

    /** The library finds the adapter in its onStart, so scanning (or asking once to turn Bluetooth on) starts here. */
    @Override
    protected void onStart() {
        super.onStart();
        if (bluetoothAdapter == null) return;
        bluetooth.onStart();
        if (bluetoothAdapter.isEnabled()) {
            // No restart when this instance has already started a scan.
            if (!scanning) startDiscovery();
        } else if (!askedToEnable) {
            askedToEnable = true;
            showMessage(this, "Turn on your bluetooth");
            bluetooth.showEnableDialog(this);
        }
    }

    @Override
    protected void onStop() {
        // Mirrors onStart, where bluetooth.onStart is skipped as well when there is no adapter.
        if (bluetoothAdapter != null) bluetooth.onStop();
        super.onStop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any returned result triggers a new scan if the radio
        // is on now.
        bluetooth.onActivityResult(requestCode, resultCode);
        if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) startDiscovery();
    }

    @Override
    protected void onDestroy() {
        // Unregistering first stops found-device broadcasts from reaching the adapters of a screen
        // being destroyed.
        unregisterReceiver(deviceFoundReceiver);
        if (scanning) bluetooth.stopScanning();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen, just like back.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
