/*
 * Robolectric tests that print the receipt of a stored sale over a Bluetooth socket, checked
 * through the bytes SocketTap records. saleAndPrinters writes one paid sale and, when asked, two
 * saved printers with Kitchen as the default. printFromTheSale walks the receipt details screen to
 * its Print button and returns the intent it started. With a default printer that intent opens
 * PrintActivity for that address; with none it opens the printer list. assertIsTheReceipt checks
 * the captured text starts with the INIT command and ends with FEED_PAPER.
 */
package com.talsalio.superior.ui.printer;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.talsalio.superior.R;
import com.talsalio.superior.models.Printer;
import com.talsalio.superior.models.Products;
import com.talsalio.superior.models.ReceiptParticular;
import com.talsalio.superior.models.ReceiptPayment;
import com.talsalio.superior.models.Receipts;
import com.talsalio.superior.testing.AppTestBase;
import com.talsalio.superior.ui.other.Screens;
import com.talsalio.superior.ui.sales.ReceiptDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PrintReceiptTest extends AppTestBase {
    /**
     * FRONT and KITCHEN are the socket addresses of the two saved printers.
     */
    static final String FRONT = "00:11:22:33:44:55";
    static final String KITCHEN = "66:77:88:99:AA:BB";

    /** A paid sale of two bags of sugar (receipt R100) and, when asked, two saved printers, the kitchen one the default. */
    private void saleAndPrinters(boolean printers) throws Exception {
        onIo(() -> {
            Products sugar = new Products();
            sugar.setId("p1");
            sugar.setName("Sugar 1kg");
            db().getProductDao().insertProducts(Collections.singletonList(sugar));
            db().getReceiptDao().insertReceipt(new Receipts("R100", "2024-03-01T10:15:00+0300", "2024-03-01"));
            // One line item: quantity 2 at 150. The payment row pays 300 under mode "c", which is
            // printed as the Cash line.
            db().getReceiptParticularDao().insertParticular(new ReceiptParticular("rp1", "p1", "", "2", "150", "R100", null, null));
            db().getReceiptPaymentDao().insert(new ReceiptPayment("pay1", "c", "R100", "300", ""));
            if (printers) {
                // The last argument is the default status: Front desk gets 0 and Kitchen gets 1.
                db().getPrinterDao().insert(new Printer(0, "Front desk", FRONT, DeviceListTest.SPP, 0));
                db().getPrinterDao().insert(new Printer(0, "Kitchen", KITCHEN, DeviceListTest.SPP, 1));
            }
            return null;
        });
    }

    /** Opens sale R100 from its details screen, views its receipt and presses Print; returns the screen Print opened. */
    private Intent printFromTheSale() throws Exception {
        // The details screen gets the receipt number and total through extras.
        ReceiptDetailsActivity details = Robolectric.buildActivity(ReceiptDetailsActivity.class,
                new Intent(app, ReceiptDetailsActivity.class).putExtra("receipt_no", "R100").putExtra("total_item_cost", "300"))
                .setup().get();
        settle(200);
        details.findViewById(R.id.lytViewReceipt).performClick();
        // The receipt body is built in the background, so the test waits until it exists and names
        // the product.
        idleUntil("receipt shown", () -> {
            View body = details.findViewById(R.id.receipt_body);
            return body != null && ((TextView) body).getText().toString().contains("Sugar 1kg");
        });
        details.findViewById(R.id.btn_print).performClick();
        settle(200);
        return Screens.started(details);
    }

    private static void assertIsTheReceipt(byte[] written) {
        // The written bytes are turned into text once, and each assertion passes that text as its
        // message so a failure prints the whole receipt.
        String receipt = SocketTap.text(written);
        assertTrue(receipt, receipt.startsWith(SocketTap.text(EscPosCommands.INIT)));
        assertTrue(receipt, receipt.contains("Shop " + businesses + "\n"));
        assertTrue(receipt, receipt.contains("RECEIPT NO:  R100\n"));
        // The item row shows quantity 2, price 150 and line total 300.0.
        assertTrue(receipt, receipt.contains("Sugar 1kg\n             2     150    300.0\n"));
        assertTrue(receipt, receipt.contains("TOTAL COST: Ksh300.00\nMODE OF PAY: \nCash:   Ksh300.00\n"));
        assertTrue(receipt, receipt.endsWith(SocketTap.text(EscPosCommands.FEED_PAPER)));
    }

    @Test
    public void saleReceiptPrintsOnTheDefaultPrinter() throws Exception {
        logIn();
        saleAndPrinters(true);
        // No devices are bonded; printing goes by the saved printer's address.
        DeviceListTest.bluetoothOn();
        // The tap is created before printing so that it records what the print writes.
        SocketTap tap = new SocketTap();
        Intent print = printFromTheSale();
        assertEquals(PrintActivity.class.getName(), print.getComponent().getClassName());
        // The printer_socket extra holds the default printer's address, KITCHEN.
        assertEquals(KITCHEN, print.getStringExtra("printer_socket"));
        PrintActivity printing = Screens.open(print);
        idleUntil("printed", printing::isFinishing);
        assertIsTheReceipt(tap.written());
    }

    @Test
    public void withNoPrinterSavedTheUserAddsOneThenPrints() throws Exception {
        logIn();
        saleAndPrinters(false);
        // No printer is saved, so Print opens the printer list. Front desk is bonded so it can be
        // added from the picker.
        DeviceListTest.bluetoothOn(DeviceListTest.printer(FRONT, "Front desk", true));
        PrinterListActivity printers = Screens.open(printFromTheSale());
        settle(100);
        printers.findViewById(R.id.btn_print).performClick();
        // Pressing print on an empty list only shows a toast.
        assertEquals("Add a printer first", ShadowToast.getTextOfLatestToast());

        printers.findViewById(R.id.fab_add_printer).performClick();
        DeviceList devices = Screens.next(printers);
        // Clicking the bonded device, entry 0, saves it and closes the picker.
        shadowOf((ListView) devices.findViewById(R.id.listItems)).performItemClick(0);
        idleUntil("printer saved", devices::isFinishing);
        idleUntil("printer listed", () -> printers.getRecyclerView().getAdapter() != null);
        // Shadow device state is reset before the new tap is made.
        ShadowBluetoothDevice.reset(); // a new connection for the print
        SocketTap tap = new SocketTap();
        printers.findViewById(R.id.btn_print).performClick();
        Intent print = Screens.started(printers);
        // The printer just added is used, so the intent carries FRONT.
        assertEquals(FRONT, print.getStringExtra("printer_socket"));
        PrintActivity printing = Screens.open(print);
        idleUntil("printed", printing::isFinishing);
        assertIsTheReceipt(tap.written());
    }

    @Test
    public void aPrinterThatDoesNotAnswerOffersRetryAndAnotherPrinter() throws Exception {
        logIn();
        saleAndPrinters(true);
        DeviceListTest.bluetoothOn();
        // The default Kitchen printer refuses connections, so printing fails.
        DeviceListTest.printerOff(DeviceListTest.printer(KITCHEN, "Kitchen", true));
        PrintActivity printing = Screens.open(printFromTheSale());
        idleUntil("connection failed", () -> printing.errorView.getVisibility() == View.VISIBLE);
        assertEquals("Cannot establish connection", ShadowToast.getTextOfLatestToast());
        // On failure the error view is shown and the progress view hidden. Retry shows the
        // progress view again until the second failure.
        assertEquals(View.GONE, printing.progressView.getVisibility());
        printing.findViewById(R.id.btn_retry).performClick();
        assertEquals(View.VISIBLE, printing.progressView.getVisibility());
        idleUntil("failed again", () -> printing.errorView.getVisibility() == View.VISIBLE);

        // Select another finishes the print screen and opens the printer list, where the print
        // button is visible.
        printing.findViewById(R.id.btn_select_another).performClick();
        assertTrue(printing.isFinishing());
        PrinterListActivity printers = Screens.next(printing);
        idleUntil("printers listed", () -> printers.getRecyclerView().getAdapter() != null);
        assertEquals(View.VISIBLE, printers.findViewById(R.id.btn_print).getVisibility());
        // Resetting the shadow devices clears the refused connection, so the next print succeeds.
        ShadowBluetoothDevice.reset(); // the printer is back on
        SocketTap tap = new SocketTap();
        printers.findViewById(R.id.btn_print).performClick();
        PrintActivity again = Screens.next(printers);
        idleUntil("printed", again::isFinishing);
        assertIsTheReceipt(tap.written());
    }
}
