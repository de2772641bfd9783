/*
 * Robolectric tests for the Bluetooth printer picker DeviceList: scanning, pairing a found device,
 * saving a printer, asking to turn Bluetooth on, and a printer that does not connect. The shadow
 * Bluetooth stack supplies the devices. Its public static helpers build fake devices, switch the
 * adapter on with a bonded set, make a device refuse connections and read saved printers from
 * Room. PrintReceiptTest and PrinterListTest reuse these helpers, and SPP is also the UUID string
 * those tests save with their printers.
 */
package com.talsalio.superior.ui.printer;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.ParcelUuid;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talsalio.superior.R;
import com.talsalio.superior.models.Printer;
import com.talsalio.superior.testing.AppTestBase;
import com.talsalio.superior.ui.other.Manage;
import com.talsalio.superior.ui.other.Screens;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowBluetoothDevice;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DeviceListTest extends AppTestBase {
    /**
     * The UUID string that paired fake devices report and that a saved printer is expected to
     * carry.
     */
    public static final String SPP = "00001101-0000-1000-8000-00805f9b34fb";

    public static BluetoothDevice printer(String address, String name, boolean paired) {
        // Only paired devices get the bonded state and the SPP UUID. An unpaired device gets them
        // later in the test, which is what lets a second click save it.
        BluetoothDevice device = ShadowBluetoothDevice.newInstance(address);
        shadowOf(device).setName(name);
        if (paired) {
            shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED);
            shadowOf(device).setUuids(new ParcelUuid[]{ParcelUuid.fromString(SPP)});
        }
        return device;
    }

    /** The printer does not answer: the (shared) RFCOMM socket refuses to connect. */
    static void printerOff(BluetoothDevice device) throws IOException {
        // Takes the device's RFCOMM socket for the SPP UUID, closes it and sets a connect
        // exception. A later connect on that socket then throws this IOException.
        android.bluetooth.BluetoothSocket socket = device.createRfcommSocketToServiceRecord(java.util.UUID.fromString(SPP));
        socket.close();
        shadowOf(socket).setConnectException(new IOException("read failed, socket might closed or timeout"));
    }

    public static BluetoothAdapter bluetoothOn(BluetoothDevice... paired) {
        // Enables the default adapter and replaces its bonded set with exactly the given devices;
        // with no arguments nothing is paired.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        shadowOf(adapter).setBondedDevices(new java.util.HashSet<>(java.util.Arrays.asList(paired)));
        return adapter;
    }

    /** The printers Room holds now (read through the app's own query). */
    public static List<Printer> saved(com.talsalio.superior.db.Local_Db db) throws InterruptedException {
        // The DAO's LiveData only runs its query while it has an observer, so a no-op observer is
        // attached until a value arrives and is removed afterwards. The list returned is the value
        // at that moment.
        androidx.lifecycle.LiveData<List<Printer>> all = db.getPrinterDao().getAll();
        androidx.lifecycle.Observer<List<Printer>> keep = value -> { };
        all.observeForever(keep);
        idleUntil("printers read", () -> all.getValue() != null);
        all.removeObserver(keep);
        return all.getValue();
    }

    @Test
    public void findPairAndSaveAPrinterFromThePrintersTile() throws Exception {
        logIn();
        // One printer is already paired while the printers screen starts empty.
        BluetoothAdapter adapter = bluetoothOn(printer("00:11:22:33:44:55", "Kitchen XP-58", true));
        Manage manage = Robolectric.buildActivity(Manage.class).setup().get();
        manage.findViewById(R.id.printers).performClick();
        PrinterListActivity printers = Screens.next(manage);
        settle(200);
        assertTrue(printers.getEmptyView().isShown());

        printers.findViewById(R.id.fab_add_printer).performClick();
        DeviceList devices = Screens.next(printers);
        ListView list = devices.findViewById(R.id.listItems);
        assertEquals(1, list.getAdapter().getCount());
        // Each list entry is the name and the address, each followed by a newline.
        assertEquals("Kitchen XP-58\n00:11:22:33:44:55\n", list.getAdapter().getItem(0));
        // Opening the picker with Bluetooth on starts discovery.
        assertTrue(adapter.isDiscovering());

        BluetoothDevice found = printer("66:77:88:99:AA:BB", "TM-P20", false);
        // setCreatedBond(true) lets the app's bond request succeed, so the device's bond state
        // becomes bonded after the pair dialog is confirmed.
        shadowOf(found).setCreatedBond(true);
        // An ACTION_FOUND broadcast carrying the device adds it as the second entry.
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, found));
        settle(50);
        assertEquals(2, list.getAdapter().getCount());

        // Clicking an unbonded device shows a pair dialog instead of connecting.
        shadowOf(list).performItemClick(1);
        androidx.appcompat.app.AlertDialog pair = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("This device TM-P20 is not paired.Kindly pair",
                ((TextView) pair.findViewById(android.R.id.message)).getText().toString());
        pair.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(50);
        assertEquals(BluetoothDevice.BOND_BONDED, found.getBondState());
        // The status text reports pairing, and the activity stays open until the device is clicked
        // again.
        assertEquals("Pairing now", ((TextView) devices.findViewById(R.id.txtStatus)).getText().toString());

        shadowOf(found).setUuids(new ParcelUuid[]{ParcelUuid.fromString(SPP)}); // paired: the printer shows its serial port
        // With the device bonded and reporting the SPP UUID, this click connects, saves the
        // printer and closes the picker.
        shadowOf(list).performItemClick(1);
        idleUntil("printer saved", devices::isFinishing);

        List<Printer> stored = saved(db());
        assertEquals(1, stored.size());
        assertEquals("TM-P20", stored.get(0).getName());
        assertEquals("66:77:88:99:AA:BB", stored.get(0).getSocketAddress());
        assertEquals(SPP, stored.get(0).getPrinterUuid());
        // A newly saved printer is not the default, so its default status is 0.
        assertEquals(0, stored.get(0).getDefaultStatus());
        // The printers list refreshes in the background, so the test waits for an adapter before
        // reading rows.
        idleUntil("printer listed", () -> printers.getRecyclerView().getAdapter() != null);
        RecyclerView rows = printers.getRecyclerView();
        assertEquals(1, rows.getAdapter().getItemCount());
        settle(50);
        assertEquals("TM-P20", ((TextView) rows.getChildAt(0).findViewById(R.id.name)).getText().toString());
        assertEquals("66:77:88:99:AA:BB", ((TextView) rows.getChildAt(0).findViewById(R.id.printer_address)).getText().toString());
    }

    @Test
    public void bluetoothOffAsksToTurnItOnThenScans() throws Exception {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // With the adapter off, the picker shows the turn-on text, asks for ACTION_REQUEST_ENABLE
        // through startActivityForResult and does not scan.
        shadowOf(adapter).setEnabled(false);
        DeviceList devices = Robolectric.buildActivity(DeviceList.class).setup().get();
        assertEquals("Turn on your bluetooth", ((TextView) devices.findViewById(R.id.txtStatus)).getText().toString());
        Intent ask = shadowOf(devices).getNextStartedActivityForResult().intent;
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, ask.getAction());
        assertFalse(adapter.isDiscovering());

        shadowOf(adapter).setEnabled(true);
        // Answering RESULT_OK while the adapter is on must start discovery and change the status
        // text.
        shadowOf(devices).receiveResult(ask, android.app.Activity.RESULT_OK, null);
        assertTrue(adapter.isDiscovering());
        assertEquals("Scanning for devices ...", ((TextView) devices.findViewById(R.id.txtStatus)).getText().toString());
    }

    @Test
    public void aPrinterThatDoesNotAnswerIsNotSavedAndLaterClosesTheList() throws Exception {
        BluetoothDevice paired = printer("00:11:22:33:44:55", "Kitchen XP-58", true);
        bluetoothOn(paired);
        // The paired printer is made to refuse connections before the picker opens.
        printerOff(paired);
        DeviceList devices = Robolectric.buildActivity(DeviceList.class).setup().get();
        ListView list = devices.findViewById(R.id.listItems);
        shadowOf(list).performItemClick(0);
        idleUntil("connection failed", () -> "Cannot establish connection".equals(
                org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // After the connection fails the picker stays open and nothing is saved.
        assertFalse(devices.isFinishing());
        assertTrue(saved(db()).isEmpty());

        BluetoothDevice found = printer("66:77:88:99:AA:BB", "TM-P20", false);
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, found));
        settle(50);
        shadowOf(list).performItemClick(1);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle(50);
        assertTrue(devices.isFinishing());
        assertTrue(saved(db()).isEmpty());
    }
}
