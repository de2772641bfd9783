/*
 * Drives a purchase of 10 units at 100 (1,000.00) through its payment screen. Each test stores the
 * purchase, opens it from the list and then its payment screen through `openPayment`, and records
 * one payment through `pay`. Most tests then press the confirm control and wait through
 * `awaitPushed` for the purchase to be complete and synced. After that they check the payments
 * stored locally, the balance and toasts shown, and the server's stock, purchases and report.
 */
package com.talsalio.superior.ui.purchases.receive_purchases;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talsalio.superior.R;
import com.talsalio.superior.models.PurchaseItem;
import com.talsalio.superior.models.PurchasePayment;
import com.talsalio.superior.models.PurchasesPerProductReport;
import com.talsalio.superior.ui.purchases.PurchasesTestBase;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Paying for a purchase of 10 units at 100 from its detail screen; confirming completes it and pushes it to the
 * server, where it moves stock and counts in the purchases report.
 */
public class PayPurchaseTest extends PurchasesTestBase {
    /**
     * Detail screen reached in `openPayment`, kept so that a test can inspect it again after the
     * payment screen confirms.
     */
    private PurchaseItemDetailActivity detail;

    /** Opens the purchase from the list as a user would, and its payment screen from there. */
    private PurchasePaymentActivity openPayment(String purchaseId) throws Exception {
        PurchasesActivity purchases = start(PurchasesActivity.class, new Intent(app, PurchasesActivity.class));
        RecyclerView list = purchases.findViewById(R.id.recyclerView);
        // The list fills in asynchronously, so the click waits for exactly one row to appear.
        await("purchase listed", () -> rows(list) == 1);
        row(list, 0).performClick();
        detail = startNext(purchases, PurchaseItemDetailActivity.class);
        // The supplier and location load after the screen opens, so paying waits for both.
        // `endsWith` accepts any text placed before the location name.
        await("supplier and location loaded", () -> text(detail, R.id.customer_name).equals("Acme Traders")
                && text(detail, R.id.txtLocation).endsWith("Main Shop"));
        detail.findViewById(R.id.lytPay).performClick();
        PurchasePaymentActivity payment = startNext(detail, PurchasePaymentActivity.class);
        // Checks that the payment screen was handed the same purchase that was opened.
        assertEquals(purchaseId, payment.getPurchaseId());
        return payment;
    }

    /**
     * Records one payment by choosing a payment-type tile, filling in the amount and an optional
     * reference, and pressing pay. It returns only after the new row is listed and the success
     * toast has shown.
     */
    private void pay(PurchasePaymentActivity payment, int tile, String amount, String reference) throws Exception {
        // The row count before paying lets the wait below expect exactly one more row, whatever
        // rows already exist.
        int before = rows(payment.findViewById(R.id.recyclerView));
        payment.findViewById(tile).performClick();
        // Lets the form opened by the tile settle before fields are typed into it.
        pass(100);
        // Searches the activity's whole content view, so the field is found wherever the form is
        // placed.
        type(payment.findViewById(android.R.id.content), R.id.amount, amount);
        // Only tiles that ask for a transaction reference get one; the cash tests pass null.
        if (reference != null) type(payment.findViewById(android.R.id.content), R.id.mpesa_id, reference);
        payment.findViewById(R.id.btn_pay).performClick();
        await("payment listed", () -> rows(payment.findViewById(R.id.recyclerView)) == before + 1);
        // `String.valueOf` turns a missing toast into "null", so polling does not throw before any
        // toast appears.
        await("payment toast", () -> String.valueOf(toast()).startsWith("Successfully received"));
    }

    private void awaitPushed(String purchaseId) throws Exception {
        // Waits on both flags: the purchase must be marked complete and also marked as synced.
        await("purchase completed and pushed", () -> purchase(purchaseId).getCompleteStatus() && purchase(purchaseId).getSyncStatus());
    }

    @Test
    public void payInCashCompletesAndPushesThePurchase() throws Exception {
        setUpShop();
        String id = storePurchase(today(), "10", 100, true, false);
        PurchasePaymentActivity payment = openPayment(id);
        // The total is 10 units × 100 = 1,000.00, shown with a thousands separator.
        assertTrue(text(payment, R.id.txt_total_cost).contains("1,000.00"));

        pay(payment, R.id.cash_pay, "1000", null);
        View row = row(payment.findViewById(R.id.recyclerView), 0);
        assertEquals("Cash", text(row, R.id.type));
        // Paying 1000 against 1000 leaves 0.00.
        assertTrue(text(payment, R.id.balance_amount).contains("0.00"));
        // The confirm control; pressing it completes the purchase and starts the push.
        payment.findViewById(R.id.linearLayout191).performClick();

        awaitPushed(id);
        assertTrue(payment.isFinishing());
        // The server's stock rises by the 10 units received.
        assertEquals(10.0, serverStock(), 0.001);
        List<PurchaseItem> received = api().getPurchases(token).execute().body();
        assertEquals(1, received.size());
        assertEquals(10, received.get(0).getQuantity());
        PurchasesPerProductReport report = api().getPurchasePerProductReport(token, today(), today()).execute().body();
        // The server report gives the total as plain "1000.00", with no thousands separator.
        assertEquals("1000.00", report.getTotal());
    }

    @Test
    public void theBalanceIsLeftAsDebt() throws Exception {
        setUpShop();
        String id = storePurchase(today(), "10", 100, true, false);
        PurchasePaymentActivity payment = openPayment(id);
        pay(payment, R.id.mpesa_pay, "400", "QW12ER34");
        assertEquals("Mpesa", text(row(payment.findViewById(R.id.recyclerView), 0), R.id.type));
        // 1000 − 400 = 600.00 is left unpaid.
        assertTrue(text(payment, R.id.balance_amount).contains("600.00"));

        payment.findViewById(R.id.linearLayout191).performClick();
        // After confirming, a second payment is added for the remaining balance, giving two in
        // all.
        await("debt booked", () -> payments(id).size() == 2);
        awaitPushed(id);
        List<PurchasePayment> paid = payments(id);
        // Stored order is not fixed, so each payment is picked by its type code, "r" for the
        // booked balance and "m" for the `mpesa_pay` tile.
        PurchasePayment debt = paid.get(0).getType().equals("r") ? paid.get(0) : paid.get(1);
        PurchasePayment mpesa = paid.get(0).getType().equals("m") ? paid.get(0) : paid.get(1);
        // The booked debt equals the unpaid 600.
        assertEquals(600f, debt.getAmount(), 0.001);
        assertEquals("QW12ER34", mpesa.getTransactionId());
        // The toast is passed as the assertion message so that a failure shows what was actually
        // displayed.
        assertTrue(toast(), toast().startsWith("Successfully added balance of") && toast().contains("600.00"));
        assertEquals(10.0, serverStock(), 0.001);
    }

    @Test
    public void aPaymentAboveTheAmountCompletesWithoutDebt() throws Exception {
        setUpShop();
        String id = storePurchase(today(), "10", 100, true, false);
        PurchasePaymentActivity payment = openPayment(id);
        pay(payment, R.id.cash_pay, "1200", null);
        // Paying 1200 against 1000 shows 200.00 in the balance field.
        assertTrue(text(payment, R.id.balance_amount), text(payment, R.id.balance_amount).contains("200.00"));

        payment.findViewById(R.id.linearLayout191).performClick();
        awaitPushed(id);
        // Overpaying books no extra balance payment: only the 1200 payment is stored.
        assertEquals(1, payments(id).size());
        assertEquals(10.0, serverStock(), 0.001);
        // Back on the purchase, it shows as paid and can no longer be paid or edited.
        await("shown paid", () -> detail.findViewById(R.id.txt_show_paid).getVisibility() == View.VISIBLE);
        assertEquals("PAID", text(detail, R.id.txt_show_paid));
        // The pay control is hidden once the purchase is paid.
        assertEquals(View.GONE, detail.findViewById(R.id.materialripplePay).getVisibility());
        RecyclerView lines = detail.findViewById(R.id.recyclerView);
        await("line actions hidden", () -> row(lines, 0).findViewById(R.id.action).getVisibility() == View.GONE);
    }

    @Test
    public void removeAPayment() throws Exception {
        setUpShop();
        String id = storePurchase(today(), "10", 100, true, false);
        PurchasePaymentActivity payment = openPayment(id);
        pay(payment, R.id.cash_pay, "300", null);
        assertTrue(text(payment, R.id.balance_amount).contains("700.00"));
        // Opens the row's overflow menu, picks Delete, and confirms the alert that follows.
        row(payment.findViewById(R.id.recyclerView), 0).findViewById(R.id.more).performClick();
        pickPopupItem("Delete");
        ((android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Both the stored payment and its list row must go.
        await("payment removed", () -> payments(id).isEmpty());
        await("list emptied", () -> rows(payment.findViewById(R.id.recyclerView)) == 0);
        // With no payments left, the empty-state view shows.
        assertEquals(View.VISIBLE, payment.findViewById(R.id.no_payment).getVisibility());
        assertTrue(toast(), toast().startsWith("Successfully removed"));
    }
}
