/*
 * Checks the receipt summary shown for an already paid receipt from its details screen, along with
 * its share, print and close actions. Print goes either to a printer list or straight to printing
 * when a printer is stored. The receipts are seeded and paid directly, then opened from the
 * dashboard. openSummary waits until the details screen offers the receipt view and the summary
 * body is filled.
 */
package com.talsalio.superior.ui.sales.payment;

import android.content.Intent;
import android.view.View;

import com.talsalio.superior.R;
import com.talsalio.superior.models.Printer;
import com.talsalio.superior.ui.printer.PrintActivity;
import com.talsalio.superior.ui.printer.PrinterListActivity;
import com.talsalio.superior.ui.sales.ReceiptDetailsActivity;
import com.talsalio.superior.ui.sales.SalesTestBase;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ReceiptSummaryTest extends SalesTestBase {

    private ReceiptSummaryFragment openSummary(ReceiptDetailsActivity details) throws Exception {
        // The view-receipt control only becomes visible once the details screen treats the receipt
        // as paid, so the test waits for it before tapping.
        idleUntil("paid receipt", () -> details.findViewById(R.id.materialrippleReceipt).getVisibility() == View.VISIBLE);
        details.findViewById(R.id.lytViewReceipt).performClick();
        ReceiptSummaryFragment[] s = new ReceiptSummaryFragment[1];
        idleUntil("receipt summary", () -> (s[0] = fragment(details, ReceiptSummaryFragment.class)) != null
                && text(s[0].getView(), R.id.receipt_body).contains("Total"));
        return s[0];
    }

    @Test
    public void aPaidReceiptShowsItsSummaryWhichIsSharedPrintedAndClosed() throws Exception {
        logIn();
        product("p1", "Sugar", "150", "120", "0");
        product("p2", "Shirt", "1000", "800", "1");
        // Sugar 2 x 150 plus the "Large" variant of Shirt sold at 900 rather than its 1000 list
        // price gives 300 + 900 = 1200. The cash payment of 1200 covers that exactly.
        String receiptNo = receipt(line("p1", "2", "150"), line("p2", "1", "900", "v2", "Large"));
        pay(receiptNo, "c", "1200", "");
        ReceiptDetailsActivity details = openFromDashboard(receiptNo);
        ReceiptSummaryFragment summary = openSummary(details);
        String body = text(summary.getView(), R.id.receipt_body);
        assertTrue(body, body.contains("2 Sugar @ 150"));
        assertTrue(body, body.contains("1 Shirt(Large) @ 900"));
        assertTrue(body, body.contains("Total: \t " + money(1200)));

        summary.getView().findViewById(R.id.fab_share_receipt).performClick();
        // Sharing wraps the receipt text in an ACTION_CHOOSER intent. The text is read from the
        // inner intent's EXTRA_TEXT.
        Intent chooser = started(details, i -> Intent.ACTION_CHOOSER.equals(i.getAction()));
        String shared = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared, shared.contains("Receipt No." + receiptNo));
        assertTrue(shared, shared.contains("2 Sugar @ 150"));

        // With no stored printer, printing opens PrinterListActivity. The receipt is passed as
        // three string lists: "receipt_head", "receipt_items" and "cost_payment".
        summary.getView().findViewById(R.id.btn_print).performClick();
        Intent print = started(details, i -> i.getComponent() != null
                && i.getComponent().getClassName().equals(PrinterListActivity.class.getName()));
        List<String> head = print.getStringArrayListExtra("receipt_head");
        assertTrue(head.toString(), head.contains("RECEIPT NO:  " + receiptNo));
        assertTrue(print.getStringArrayListExtra("receipt_items").contains("Shirt(Large)"));
        assertTrue(print.getStringArrayListExtra("cost_payment").contains("TOTAL COST: " + money(1200)));

        summary.getView().findViewById(R.id.fab).performClick();
        settle(50);
        assertNull(fragment(details, ReceiptSummaryFragment.class));
    }

    /** Rule: cash beyond the total (change given) pays the receipt, which is then closed. */
    @Test
    public void aReceiptPaidBeyondItsTotalIsClosed() throws Exception {
        logIn();
        product("p1", "Sugar", "150", "120", "0");
        String receiptNo = receipt(line("p1", "2", "150"));
        // 500 in cash against a 300 total overpays it, and that still counts as paid, so the Pay
        // option is hidden.
        pay(receiptNo, "c", "500", "");
        ReceiptDetailsActivity details = openFromDashboard(receiptNo);
        openSummary(details);
        assertEquals(View.GONE, details.findViewById(R.id.materialripplePay).getVisibility());
    }

    @Test
    public void withADefaultPrinterTheReceiptGoesStraightToIt() throws Exception {
        logIn();
        product("p1", "Sugar", "150", "120", "0");
        onIo(() -> {
            // Storing a printer before printing makes the summary skip the printer list and start
            // PrintActivity. The stored address "00:11:22:33:44:55" is passed as "printer_socket".
            db().getPrinterDao().insert(new Printer(1, "Counter", "00:11:22:33:44:55", "uuid-1", 1));
            return null;
        });
        String receiptNo = receipt(line("p1", "2", "150"));
        pay(receiptNo, "m", "300", "QX1");
        ReceiptDetailsActivity details = openFromDashboard(receiptNo);
        ReceiptSummaryFragment summary = openSummary(details);
        summary.getView().findViewById(R.id.btn_print).performClick();
        Intent print = started(details, i -> i.getComponent() != null
                && i.getComponent().getClassName().equals(PrintActivity.class.getName()));
        assertEquals("00:11:22:33:44:55", print.getStringExtra("printer_socket"));
        assertTrue(print.getStringArrayListExtra("cost_payment").contains("Mpesa:   " + money(300)));
    }
}
