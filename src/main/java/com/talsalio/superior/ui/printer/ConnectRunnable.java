/*
 * Opens an RFCOMM connection to a Bluetooth device using the activity's printer UUID. On success
 * it publishes the socket through the static PrintActivity.socket and hands printing to the UI
 * thread. On an IOException it posts the activity's failure runnable instead and discards the
 * socket.
 */
package com.talsalio.superior.ui.printer;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import java.io.IOException;
import java.util.UUID;

class ConnectRunnable implements Runnable {
    final PrintActivity activity;
    /**
     * One-element array shared with the caller, so the caller can see the socket this runnable
     * opened; slot 0 is set back to null after a failed attempt.
     */
    final BluetoothSocket[] sockets;
    final BluetoothDevice device;

    ConnectRunnable(PrintActivity activity, BluetoothSocket[] sockets, BluetoothDevice device) {
        this.activity = activity;
        this.sockets = sockets;
        this.device = device;
    }

    @Override
    public void run() {
        try {
            UUID uuid = java.util.UUID.fromString(activity.printerUuid);
            sockets[0] = this.device.createRfcommSocketToServiceRecord(uuid);
            // connect() blocks until it succeeds or throws, so this runnable must run off the UI
            // thread.
            sockets[0].connect();
            PrintActivity.socket = sockets[0];
            activity.runOnUiThread(new PrintStartedRunnable(this));
        } catch (IOException e) {
            activity.runOnUiThread(activity.connectFailedRunnable);
            // Closes any half-open socket before clearing the slot, so a failed attempt leaves no
            // open socket behind.
            try {
                if (sockets[0] != null) {
                    sockets[0].close();
                }
            } catch (IOException innerException) {
                innerException.printStackTrace();
            }
            sockets[0] = null;
        }
    }
}
