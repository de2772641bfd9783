/*
 * Drives the dashboard's "print all sales" menu item end to end under Robolectric. It first seeds
 * the local database on the IO path with two products, two receipts dated today, one older
 * receipt, a payment and a stored printer. It then opens the sales screen from the dashboard menu
 * and checks its text. Next it taps print and follows the chain of screens through the printer
 * list to the print screen with Screens.next. Finally it reads what the socket tap captured, and
 * both the shown and printed text must list only today's receipts and their total.
 */
package com.talsalio.superior.ui.other;

import android.widget.TextView;

import com.talsalio.superior.R;
import com.talsalio.superior.models.Printer;
import com.talsalio.superior.models.Products;
import com.talsalio.superior.models.ReceiptParticular;
import com.talsalio.superior.models.ReceiptPayment;
import com.talsalio.superior.models.Receipts;
import com.talsalio.superior.testing.AppTestBase;
import com.talsalio.superior.ui.MainActivityDash;
import com.talsalio.superior.ui.printer.DeviceListTest;
import com.talsalio.superior.ui.printer.PrintActivity;
import com.talsalio.superior.ui.printer.PrinterListActivity;
import com.talsalio.superior.ui.printer.SocketTap;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AllSalesReceiptsTest extends AppTestBase {
    @Test
    public void dashboardMenuShowsTodaysSalesAndPrintsThemOnTheDefaultPrinter() throws Exception {
        logIn();
        // now carries a numeric zone offset in the same shape as the OLD receipt's timestamp, and
        // today is its date part; giving both T1 and T2 these values puts them inside today's
        // sales.
        String now = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZ").format(new Date());
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        onIo(() -> {
            Products sugar = new Products();
            sugar.setId("p1");
            sugar.setName("Sugar 1kg");
            Products salt = new Products();
            salt.setId("p2");
            salt.setName("Salt");
            db().getProductDao().insertProducts(Arrays.asList(sugar, salt));
            db().getReceiptDao().insertReceipt(new Receipts("T1", now, today));
            db().getReceiptParticularDao().insertParticular(new ReceiptParticular("i1", "p1", "", "2", "150", "T1", null, null));
            db().getReceiptParticularDao().insertParticular(new ReceiptParticular("i2", "p2", "", "1", "30", "T1", null, null));
            db().getReceiptDao().insertReceipt(new Receipts("T2", now, today));
            db().getReceiptParticularDao().insertParticular(new ReceiptParticular("i3", "p1", "", "1", "150", "T2", null, null));
            // OLD is worth 5 × 150 = 750, so if its date were not filtered out, "OLD" would appear
            // and the total would read 1230 instead of 480.
            db().getReceiptDao().insertReceipt(new Receipts("OLD", "2020-01-02T10:00:00+0300", "2020-01-02"));
            db().getReceiptParticularDao().insertParticular(new ReceiptParticular("i4", "p1", "", "5", "150", "OLD", null, null));
            db().getReceiptPaymentDao().insert(new ReceiptPayment("pay1", "c", "T1", "330", ""));
            // This stored printer is what the printer list offers when btn_print is pressed later;
            // its type constant comes from DeviceListTest.
            db().getPrinterDao().insert(new Printer(0, "Front desk", "00:11:22:33:44:55", DeviceListTest.SPP, 1));
            return null;
        });
        MainActivityDash dash = Robolectric.buildActivity(MainActivityDash.class).setup().get();
        settle(200);
        // Draining the started intents here means Screens.next below opens the sales screen and
        // not a screen the dashboard started by itself.
        while (shadowOf(dash).getNextStartedActivity() != null) {
            // screens the dashboard opened on its own
        }
        shadowOf(dash).clickMenuItem(R.id.print_all_sales);
        AllSalesReceipts all = Screens.next(dash);
        TextView text = all.findViewById(R.id.txt_allsales);
        // The sales text is filled in after the screen opens, so the test waits until the TOTAL
        // line appears before reading it.
        idleUntil("sales shown", () -> text.getText().toString().contains("TOTAL"));
        String shown = text.getText().toString();
        assertTrue(shown, shown.contains("Receipt No: T1\n2 Sugar 1kg @ 150 = Ksh300.00\n1 Salt @ 30 = Ksh30.00\n"));
        assertTrue(shown, shown.contains("Receipt No: T2\n1 Sugar 1kg @ 150 = Ksh150.00"));
        assertTrue(shown, !shown.contains("OLD"));
        // 480 = T1 (2 × 150 + 1 × 30 = 330) + T2 (1 × 150 = 150), and endsWith makes sure the
        // total is the last thing shown.
        assertTrue(shown, shown.endsWith("TOTAL SALES: Ksh480.00"));

        DeviceListTest.bluetoothOn();
        // The tap is created before the print click and read only after the print screen finishes.
        SocketTap tap = new SocketTap();
        all.findViewById(R.id.btn_print).performClick();
        PrinterListActivity printers = Screens.next(all);
        idleUntil("printers listed", () -> printers.getRecyclerView().getAdapter() != null);
        printers.findViewById(R.id.btn_print).performClick();
        PrintActivity printing = Screens.next(printers);
        // The print screen finishing marks the end of printing, so the captured bytes are complete
        // from here on.
        idleUntil("printed", printing::isFinishing);
        String printed = SocketTap.text(tap.written());
        // The printed header uses the business name set up by logIn, "Shop " plus businesses.
        assertTrue(printed, printed.contains("Shop " + businesses + "\nALL SALES\n"));
        assertTrue(printed, printed.contains("Receipt No: T1\n2 Sugar 1kg @ 150 = Ksh300.00\n1 Salt @ 30 = Ksh30.00\nReceipt No: T2\n"));
        // Unlike the screen text, the printed total is followed by a newline.
        assertTrue(printed, printed.contains("TOTAL SALES: Ksh480.00\n"));
    }
}
