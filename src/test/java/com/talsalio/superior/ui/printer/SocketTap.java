package com.talsalio.superior.ui.printer;

import android.bluetooth.BluetoothSocket;

import org.robolectric.shadows.ShadowBluetoothDevice;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import static org.robolectric.Shadows.shadowOf;

/**
 * Reads what the app writes to the Bluetooth printer's socket. Robolectric hands every RFCOMM socket request the
 * same shadow socket, whose output arrives on a pipe: a reader thread drains it while the app prints.
 */
public final class SocketTap {
    final BluetoothSocket socket;
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    private volatile boolean stop;
    private final Thread reader;

    public SocketTap() throws Exception {
        socket = ShadowBluetoothDevice.newInstance("00:00:00:00:00:01")
                .createRfcommSocketToServiceRecord(UUID.fromString(DeviceListTest.SPP));
        InputStream sink = shadowOf(socket).getOutputStreamSink();
        reader = new Thread(() -> {
            byte[] buffer = new byte[512];
            try {
                while (!stop || sink.available() > 0) {
                    int n = sink.available();
                    if (n > 0) {
                        n = sink.read(buffer, 0, Math.min(n, buffer.length));
                        synchronized (bytes) {
                            bytes.write(buffer, 0, n);
                        }
                    } else {
                        Thread.sleep(2);
                    }
                }
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        reader.start();
    }

    /** Stops reading and returns everything written so far. */
    public byte[] written() throws InterruptedException {
        stop = true;
        reader.join(5000);
        synchronized (bytes) {
            return bytes.toByteArray();
        }
    }

    public static String text(byte[] bytes) {
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
