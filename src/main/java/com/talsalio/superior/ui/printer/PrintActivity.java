/*
 * Drives one print attempt per screen. onCreate reads the printer address, UUID and printer list
 * from the intent and then calls connect(). connect() either runs connectFailedRunnable at once or
 * starts a ConnectRunnable thread for the chosen device. The static socket field is the hand-off
 * between that thread and print(), which uses the socket and sets it back to null. The retry
 * button repeats connect(); the other button forwards the receipt sections to PrinterListActivity
 * and closes this screen.
 */
package com.talsalio.superior.ui.printer;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.talsalio.superior.R;
import com.talsalio.superior.models.Printer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Prints a receipt on a Bluetooth ESC/POS printer. The printer comes from the "printer_socket"
 * (address) and "printer_uuid" extras, the text from the string-list extras "header",
 * "receipt_head", "receipt_items", "cost_payment" and "footer". ConnectRunnable connects off the UI
 * thread, then print() writes the receipt and the screen closes; a failed connection shows the
 * error view, whose buttons retry or pick another printer.
 */
public class PrintActivity extends AppCompatActivity {
    /**
     * Intent extra keys of the receipt text, copied one by one when the user picks another
     * printer.
     */
    private static final String[] SECTIONS = {"header", "receipt_head", "receipt_items", "cost_payment", "footer"};
    /** The connected socket, set by ConnectRunnable; print() closes it. */
    static BluetoothSocket socket;
    final String tag = "PrintActivity";
    View errorView;
    View progressView;
    View statusView;
    List<Printer> printers = new ArrayList<>();
    String printerUuid;
    String printerAddress;
    /**
     * Built once per instance; connect() runs it directly, on the calling thread, when a
     * precondition fails.
     */
    final Runnable connectFailedRunnable = new ConnectFailedRunnable(this);

    void connect() {
        errorView.setVisibility(View.GONE);
        progressView.setVisibility(View.VISIBLE);
        statusView.setVisibility(View.VISIBLE);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // The address format is checked first because getRemoteDevice throws on a malformed
        // address; a missing adapter, Bluetooth turned off or a null UUID end the attempt the same
        // way.
        if (adapter == null || !adapter.isEnabled() || printerAddress == null
                || !BluetoothAdapter.checkBluetoothAddress(printerAddress) || printerUuid == null) {
            connectFailedRunnable.run();
            return;
        }
        BluetoothDevice device = adapter.getRemoteDevice(printerAddress);
        // The connection runs on a new thread so the UI thread is not blocked; a one-element
        // socket array is passed along with the device.
        new Thread(new ConnectRunnable(this, new BluetoothSocket[1], device)).start();
    }

    private static void writeSection(OutputStream out, byte[] align, List<String> lines) throws IOException {
        // A missing extra skips the whole section, including its alignment and trailing feed,
        // while an empty list still writes both.
        if (lines == null) return;
        // The alignment command comes before the lines so it applies to all of them.
        out.write(align);
        for (String line : lines) {
            out.write((line + "\n").getBytes(StandardCharsets.UTF_8));
        }
        out.write(EscPosCommands.LINE_FEED);
    }

    /** Writes the receipt sections to the connected socket, then closes it. */
    void print() {
        // Returns quietly when no socket is connected, for example after an earlier call has
        // already closed and cleared it.
        if (socket == null) return;
        Intent intent = getIntent();
        try {
            OutputStream out = socket.getOutputStream();
            // INIT comes first so that no printer setting left from an earlier job carries over
            // into this receipt.
            out.write(EscPosCommands.INIT);
            writeSection(out, EscPosCommands.ALIGN_CENTER, intent.getStringArrayListExtra("header"));
            writeSection(out, EscPosCommands.ALIGN_LEFT, intent.getStringArrayListExtra("receipt_head"));
            writeSection(out, EscPosCommands.ALIGN_LEFT, intent.getStringArrayListExtra("receipt_items"));
            writeSection(out, EscPosCommands.ALIGN_LEFT, intent.getStringArrayListExtra("cost_payment"));
            writeSection(out, EscPosCommands.ALIGN_CENTER, intent.getStringArrayListExtra("footer"));
            out.write(EscPosCommands.FEED_PAPER);
            out.flush();
        } catch (IOException e) {
            Log.e(tag, "print: " + e.getMessage());
            Toast.makeText(getApplicationContext(), "Printing failed", Toast.LENGTH_SHORT).show();
        } finally {
            // The socket is closed and cleared whether writing succeeded or not, so each
            // connection serves exactly one print.
            try {
                socket.close();
            } catch (IOException e) {
                Log.e(tag, "print: " + e.getMessage());
            }
            socket = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_print);
        if (getSupportActionBar() != null) getSupportActionBar().setTitle("Printing");
        errorView = findViewById(R.id.lyt_error_printing);
        progressView = findViewById(R.id.progressBar);
        statusView = findViewById(R.id.txtPrinting);
        Intent intent = getIntent();
        printerAddress = intent.getStringExtra("printer_socket");
        printerUuid = intent.getStringExtra("printer_uuid");
        Serializable list = intent.getSerializableExtra("printerList");
        // The instanceof check keeps the empty default list when the extra is missing or not a
        // List.
        if (list instanceof List) printers = (List<Printer>) list;

        findViewById(R.id.btn_retry).setOnClickListener(view -> connect());
        findViewById(R.id.btn_select_another).setOnClickListener(view -> {
            Intent chooser = new Intent(this, PrinterListActivity.class);
            for (String section : SECTIONS) {
                // Sections are forwarded as they are, so a section missing here is also missing on
                // the next screen.
                chooser.putStringArrayListExtra(section, intent.getStringArrayListExtra(section));
            }
            startActivity(chooser);
            finish();
        });
        // Runs last because connect() changes the visibility of the views found above.
        connect();
    }
}
