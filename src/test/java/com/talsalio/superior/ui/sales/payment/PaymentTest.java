/*
 * Exercises PaymentActivity for a 2 x 150 = 300 receipt. The cases are cash with change, a cash
 * and M-Pesa split, the rest put on credit, a short payment turned into debt, a refused empty
 * finish, and deleting a payment type. Payments are entered through PaymentDialogFragment and
 * stored per receipt. The balance view reflects total minus paid. Tapping Finish produces a
 * ReceiptSummaryFragment, one CashDrawerItems row and upload work tagged "sales_post". The helpers
 * chain in order: payFor reaches the screen, receive adds payments, then finish waits for the side
 * effects and returns the summary text.
 */
package com.talsalio.superior.ui.sales.payment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkManager;

import com.talsalio.superior.R;
import com.talsalio.superior.models.ReceiptPayment;
import com.talsalio.superior.models.SalesResult;
import com.talsalio.superior.ui.customer.CustomerActivity;
import com.talsalio.superior.ui.sales.ReceiptDetailsActivity;
import com.talsalio.superior.ui.sales.SalesTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PaymentTest extends SalesTestBase {
    /**
     * Set by the credit tests before pickCustomer runs. Otherwise the returned "customer" extra
     * would carry a null.
     */
    private com.talsalio.superior.models.Customer mary;

    /**
     * Reaches payment the way a cashier does, through the receipt details and the extras step,
     * adding nothing on the extras screen.
     */
    private PaymentActivity payFor(String receiptNo) throws Exception {
        ReceiptDetailsActivity details = openFromDashboard(receiptNo);
        idleUntil("lines", () -> rows(details.findViewById(R.id.recyclerView)) > 0);
        details.findViewById(R.id.lytPay).performClick();
        AddExtrasToReceiptActivity extras = follow(details, AddExtrasToReceiptActivity.class);
        extras.findViewById(R.id.btn_next).performClick();
        return follow(extras, PaymentActivity.class);
    }

    /** Taps a payment method, types the amount (and M-Pesa code) and pays. */
    private void receive(PaymentActivity pay, int method, String amount, String mpesaCode) throws Exception {
        pay.findViewById(method).performClick();
        idleUntil("payment dialog", () -> fragment(pay, PaymentDialogFragment.class) != null);
        View dialog = fragment(pay, PaymentDialogFragment.class).getView();
        ((EditText) dialog.findViewById(R.id.amount)).setText(amount);
        if (mpesaCode != null) {
            ((EditText) dialog.findViewById(R.id.mpesa_id)).setText(mpesaCode);
        }
        dialog.findViewById(R.id.btn_pay).performClick();
        // The payment counts as saved once the dialog fragment is gone, so later balance checks
        // see it.
        idleUntil("payment saved and dialog closed", () -> fragment(pay, PaymentDialogFragment.class) == null);
    }

    private List<ReceiptPayment> payments(String receiptNo) throws Exception {
        return onIo(() -> db().getReceiptPaymentDao().getAllByReceipt(receiptNo));
    }

    /** Taps Finish and waits for the receipt summary and for what Finish starts: the drawer entry and the upload. */
    private String finish(PaymentActivity pay) throws Exception {
        pay.findViewById(R.id.linearLayout191).performClick();
        // Waits for exactly one drawer row and for every job tagged "sales_post" to be finished.
        // allMatch is true on an empty list, so if no work was enqueued only the drawer count
        // holds the wait.
        idleUntil("drawer entry and upload", () -> {
            try {
                return number("SELECT COUNT(*) FROM CashDrawerItems") == 1 && WorkManager.getInstance(app)
                        .getWorkInfosByTag("sales_post").get().stream().allMatch(w -> w.getState().isFinished());
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        return summary(pay);
    }

    private String summary(PaymentActivity pay) throws Exception {
        // A one-slot array lets the lambda keep the fragment it found, since captured locals must
        // be effectively final. The body is only taken once it contains "Total", meaning it has
        // been filled in.
        ReceiptSummaryFragment[] s = new ReceiptSummaryFragment[1];
        idleUntil("receipt summary", () -> (s[0] = fragment(pay, ReceiptSummaryFragment.class)) != null
                && text(s[0].getView(), R.id.receipt_body).contains("Total"));
        return text(s[0].getView(), R.id.receipt_body);
    }

    @Test
    public void cashWithChangeClosesTheSaleIntoTheDrawerAndTheServer() throws Exception {
        logIn();
        serverProduct("p1", "Sugar", "150", "120");
        String receiptNo = receipt(line("p1", "2", "150"));
        PaymentActivity pay = payFor(receiptNo);
        assertEquals(money(300), text(pay, R.id.txt_total_cost));

        // Opening cash pre-fills the amount with the outstanding 300 as "300.0". Closing the
        // dialog with its fab must drop the fragment without recording a payment.
        pay.findViewById(R.id.cash_pay).performClick();
        settle(50);
        assertEquals("300.0", text(fragment(pay, PaymentDialogFragment.class).getView(), R.id.amount));
        fragment(pay, PaymentDialogFragment.class).getView().findViewById(R.id.fab).performClick();
        settle(50);
        assertNull(fragment(pay, PaymentDialogFragment.class));
        // Paying 500 against 300 leaves 300 - 500 = -200, which is shown as the change due. The
        // amount is stored as the typed string "500".
        receive(pay, R.id.cash_pay, "500", null);
        idleUntil("change shown", () -> money(-200).equals(text(pay, R.id.balance_amount)));
        assertEquals("500", payments(receiptNo).get(0).getAmount());

        String body = finish(pay);
        assertTrue(body, body.contains("2 Sugar @ 150"));
        assertTrue(body, body.contains("Cash:   " + money(500)));
        // The drawer entry records the full 500 tendered, not the 300 total, as an incoming sale.
        idleUntil("cash drawer entry", () -> {
            try {
                return number("SELECT COUNT(*) FROM CashDrawerItems WHERE amount=500 AND type='in' AND transaction_type='sale'") == 1;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        SalesResult[] sale = new SalesResult[1];
        idleUntil("sale on the server", () -> {
            try {
                return (sale[0] = serverSale(receiptNo)) != null;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // Stripping ".0" accepts the server's units whether they come back as "2" or "2.0".
        assertEquals("2", sale[0].getProducts().get(0).getUnits().replace(".0", ""));
        assertEquals("c", sale[0].getPayments().get(0).getType());
    }

    @Test
    public void cashAndMpesaSplitThePayment() throws Exception {
        logIn();
        serverProduct("p1", "Sugar", "150", "120");
        String receiptNo = receipt(line("p1", "2", "150"));
        PaymentActivity pay = payFor(receiptNo);
        receive(pay, R.id.cash_pay, "100", null);
        // After 100 in cash, 300 - 100 = 200 remains. The M-Pesa 200 then brings the balance to 0.
        idleUntil("balance 200", () -> money(200).equals(text(pay, R.id.balance_amount)));
        receive(pay, R.id.mpesa_pay, "200", "QK12AB34");
        idleUntil("balance 0", () -> money(0).equals(text(pay, R.id.balance_amount)));
        List<ReceiptPayment> paid = payments(receiptNo);
        assertEquals(2, paid.size());
        // The two payments are not assumed to come back in any order, so the M-Pesa one is picked
        // by its "m" type.
        ReceiptPayment mpesa = paid.get(0).getType().equals("m") ? paid.get(0) : paid.get(1);
        assertEquals("200", mpesa.getAmount());
        assertEquals("QK12AB34", mpesa.getTransactionId());
        assertEquals(2, rows(pay.findViewById(R.id.recyclerView)));

        String body = finish(pay);
        assertTrue(body, body.contains("Cash:   " + money(100)));
        assertTrue(body, body.contains("Mpesa:   " + money(200)));
        assertTrue(body, body.contains("Total: \t " + money(300)));
    }

    @Test
    public void theRestIsPutOnCreditToACustomer() throws Exception {
        logIn();
        serverProduct("p1", "Sugar", "150", "120");
        mary = customer("c1", "Mary");
        String receiptNo = receipt(line("p1", "2", "150"));
        PaymentActivity pay = payFor(receiptNo);
        receive(pay, R.id.cash_pay, "100", null);
        idleUntil("balance 200", () -> money(200).equals(text(pay, R.id.balance_amount)));

        // Credit sends the cashier to pick a customer. The remaining 200 is then stored as an "r"
        // payment, and the customer is set on the receipt.
        pay.findViewById(R.id.credit_pay).performClick();
        pickCustomer(pay);
        idleUntil("credit stored", () -> money(0).equals(text(pay, R.id.balance_amount)));
        assertEquals("c1", onIo(() -> db().getReceiptDao().findReceiptById(receiptNo)).getCustomer());
        ReceiptPayment credit = payments(receiptNo).stream().filter(p -> p.getType().equals("r")).findFirst().get();
        assertEquals(200f, Float.parseFloat(credit.getAmount()), 0);
        assertEquals("Successfully added balance of " + money(200) + " as customer debt", ShadowToast.getTextOfLatestToast());

        String body = finish(pay);
        assertTrue(body, body.contains("Customer: Mary"));
        assertTrue(body, body.contains("Credit:   " + money(200)));
    }

    private void pickCustomer(PaymentActivity pay) throws Exception {
        Intent pick = startedForResult(pay, CustomerActivity.class);
        shadowOf(pay).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putExtra("customer", mary));
    }

    /**
     * Finishing with 180 still due does not produce a summary. It raises a dialog instead, whose
     * positive button leads to the customer picker. The 300 - 120 = 180 shortfall is then stored
     * as an "r" payment of "180.0".
     */
    @Test
    public void aPaymentShortOfTheTotalAsksToBookTheBalanceAsDebt() throws Exception {
        logIn();
        product("p1", "Sugar", "150", "120", "0");
        mary = customer("c1", "Mary");
        String receiptNo = receipt(line("p1", "2", "150"));
        PaymentActivity pay = payFor(receiptNo);
        receive(pay, R.id.cash_pay, "120", null);
        idleUntil("balance 180", () -> money(180).equals(text(pay, R.id.balance_amount)));

        pay.findViewById(R.id.linearLayout191).performClick();
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNull(fragment(pay, ReceiptSummaryFragment.class));
        pressDialog(DialogInterface.BUTTON_POSITIVE);
        pickCustomer(pay);
        idleUntil("debt booked", () -> money(0).equals(text(pay, R.id.balance_amount)));
        assertEquals("180.0", payments(receiptNo).stream().filter(p -> p.getType().equals("r")).findFirst().get().getAmount());
        assertEquals("c1", onIo(() -> db().getReceiptDao().findReceiptById(receiptNo)).getCustomer());
    }

    @Test
    public void finishingWithoutAPaymentIsRefused() throws Exception {
        logIn();
        product("p1", "Sugar", "150", "120", "0");
        String receiptNo = receipt(line("p1", "2", "150"));
        PaymentActivity pay = payFor(receiptNo);
        // With nothing paid, the no_payment view shows from the start. Finish must leave no
        // summary and no drawer row.
        assertEquals(View.VISIBLE, pay.findViewById(R.id.no_payment).getVisibility());
        pay.findViewById(R.id.linearLayout191).performClick();
        settle(100);
        assertTrue(hasText(pay.getWindow().getDecorView(), "No payment made.Kindly add a payment"));
        assertNull(fragment(pay, ReceiptSummaryFragment.class));
        assertEquals(0, number("SELECT COUNT(*) FROM CashDrawerItems"));
    }

    @Test
    public void removingAPaymentRemovesEveryPaymentOfItsType() throws Exception {
        logIn();
        product("p1", "Sugar", "150", "120", "0");
        String receiptNo = receipt(line("p1", "2", "150"));
        // Seeds two cash payments and one M-Pesa payment directly. The list should merge the cash
        // ones into a single row of 100 + 50 = 150, leaving 300 - 150 - 40 = 110 due.
        pay(receiptNo, "c", "100", "");
        pay(receiptNo, "c", "50", "");
        pay(receiptNo, "m", "40", "QX1");
        PaymentActivity pay = payFor(receiptNo);
        RecyclerView list = pay.findViewById(R.id.recyclerView);
        idleUntil("payments listed", () -> rows(list) == 2);
        View cash = row(list, "Cash");
        assertEquals(money(150), text(cash, R.id.amount));
        assertEquals(money(110), text(pay, R.id.balance_amount));

        // Deleting the Cash row through its overflow menu removes both cash payments. Only the "m"
        // one remains, and the balance rises to 300 - 40 = 260.
        cash.findViewById(R.id.more).performClick();
        pickMenu("Delete");
        pressDialog(DialogInterface.BUTTON_POSITIVE);
        idleUntil("cash removed", () -> rows(list) == 1 && money(260).equals(text(pay, R.id.balance_amount)));
        assertEquals("Successfully removed " + money(150) + " Cash", ShadowToast.getTextOfLatestToast());
        List<ReceiptPayment> left = payments(receiptNo);
        assertEquals(1, left.size());
        assertEquals("m", left.get(0).getType());
    }
}
