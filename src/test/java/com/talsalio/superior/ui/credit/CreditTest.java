/*
 * Walks the credit-sale flow from the dashboard menu through the debtors list to the settle
 * screen. Results are checked against the server's debtor record over HTTP and against Room's
 * CashDrawerItems. creditSale puts a customer and a 2 × 150 credit sale on the server and keeps
 * the customer id that debtor() reads. openSettle keeps the debtors activity that one test
 * refreshes later. So creditSale must run before debtor() and before openSettle, and each test
 * logs in first.
 */
package com.talsalio.superior.ui.credit;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.talsalio.superior.R;
import com.talsalio.superior.models.BasicProduct;
import com.talsalio.superior.models.Customer;
import com.talsalio.superior.testing.orders.OrdersTestBase;
import com.talsalio.superior.ui.MainActivityDash;
import com.talsalio.superior.utils.Prefs;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CreditTest extends OrdersTestBase {

    /**
     * Server id of the customer made by creditSale; debtor() builds its URL from it.
     */
    private String customer;

    /** A customer (on the server and, pulled, in Room) who bought 2 x 150 on credit. */
    private BasicProduct creditSale() throws Exception {
        // The customer is saved on the server before pull(), so the pulled data already includes
        // her when the debtors list loads.
        Customer c = api().saveCustomer(token(), new Customer(null, "Mary Akinyi", "0722555666", "", "S"), "v1")
                .execute().body();
        customer = c.getId();
        pull();
        BasicProduct flour = serverProduct("Flour 2kg", "150", 20);
        // Two units at 150 to this customer make the 300 debt that the list, the invoice and the
        // reminder all expect.
        serverSale(flour.getId(), "2", "150", "", customer, "r");
        return flour;
    }

    /**
     * Returns the debtor's server record; tests read running_balance (deposits not yet used) and
     * total_required (debt left).
     */
    private JsonObject debtor() throws Exception {
        return call("GET", "v1/debtors/" + customer, null).getAsJsonObject();
    }

    private DebtorsListActivity debtors;

    /** Dashboard → credit sales → the debtor's Settle button. */
    private SettleCustomerCredit openSettle() throws Exception {
        MainActivityDash dash = dashboard();
        shadowOf(dash).clickMenuItem(R.id.action_credit_sales);
        debtors = follow(dash, DebtorsListActivity.class);
        View root = debtors.getWindow().getDecorView();
        RecyclerView list = root.findViewById(R.id.recyclerView);
        // Exactly one row is expected, since creditSale makes a single debtor.
        idleUntil("debtors listed", () -> list.getAdapter() != null && rows(list).size() == 1);
        View row = rows(list).get(0);
        assertEquals("Mary Akinyi", text(row, R.id.customer_name));
        // contains rather than equals leaves the amount's number format open; the first argument
        // shows the actual text on failure.
        assertTrue(text(row, R.id.amount), text(row, R.id.amount).contains("300"));
        click(row, R.id.bt_settle);
        SettleCustomerCredit settle = follow(debtors, SettleCustomerCredit.class);
        RecyclerView invoices = settle.findViewById(R.id.recyclerView);
        // The settle screen must list the sale's one invoice before the helper returns.
        idleUntil("invoices listed", () -> invoices.getAdapter() != null && rows(invoices).size() == 1);
        return settle;
    }

    private void deposit(SettleCustomerCredit settle, String amount) throws Exception {
        click(settle.getWindow().getDecorView(), R.id.add_deposit);
        View form = dialog();
        click(form, R.id.cash);
        type(form, R.id.amount, amount);
        click(form, R.id.txtsettle_credit);
        // The toast text includes a trailing space and must match exactly.
        idleUntil("deposit told", () -> "Deposit added Successfully ".equals(toast()));
    }

    private void settleFirstInvoice(SettleCustomerCredit settle, String runningBalance) throws Exception {
        // Waiting for the running balance first makes sure the deposit shows on screen before the
        // invoice is settled against it.
        idleUntil("balance " + runningBalance, () -> text(settle.getWindow().getDecorView(), R.id.running_balance)
                .startsWith("Ksh " + runningBalance));
        RecyclerView invoices = settle.findViewById(R.id.recyclerView);
        click(rows(invoices).get(0), R.id.settle_credit);
        idleUntil("settled", () -> toast() != null && toast().contains("settled successfully"));
    }

    @Test
    public void listDebtorsDepositAndSettleAnInvoice() throws Exception {
        logIn();
        creditSale();
        // With a drawer id set, the deposit also writes a drawer item linked to "drawer-1".
        Prefs.setCashDrawerId(app, "drawer-1");
        SettleCustomerCredit settle = openSettle();
        View invoice = rows(settle.findViewById(R.id.recyclerView)).get(0);
        assertTrue(text(invoice, R.id.amount), text(invoice, R.id.amount).contains("300"));

        deposit(settle, "200");
        // The 200 deposit lands in the server's running_balance.
        assertEquals(200.0, debtor().get("running_balance").getAsDouble(), 0.001);
        idleUntil("drawer item", () -> count("SELECT * FROM CashDrawerItems") == 1);
        // A deposit is stored as type "in" with money_form "C"; replace drops ".0" so 200 and
        // 200.0 both match.
        assertEquals("[drawer-1|200|in|C|deposit]",
                table("SELECT drawer_id, amount, type, money_form, transaction_type FROM CashDrawerItems").toString()
                        .replace(".0|", "|"));

        settleFirstInvoice(settle, "200");
        JsonObject after = debtor();
        // Settling the 300 invoice with a balance of 200 leaves 300 − 200 = 100 required and a
        // balance of 0.
        assertEquals(100.0, after.get("total_required").getAsDouble(), 0.001);
        assertEquals(0.0, after.get("running_balance").getAsDouble(), 0.001);
    }

    @Test
    public void aSettlementNeverExceedsTheDebt() throws Exception {
        logIn();
        creditSale();
        SettleCustomerCredit settle = openSettle();
        deposit(settle, "500");
        settleFirstInvoice(settle, "500");
        JsonObject after = debtor();
        // With 500 on deposit, only the 300 owed is taken: total_required falls to 0 and 500 − 300
        // = 200 stays as balance.
        assertEquals(0.0, after.get("total_required").getAsDouble(), 0.001);
        assertEquals(200.0, after.get("running_balance").getAsDouble(), 0.001);
        // The settled debtor leaves the list on its refresh.
        debtors.loadDebtors();
        idleUntil("no debtors", () -> rows(debtors.findViewById(R.id.recyclerView)).isEmpty());
    }

    @Test
    public void debtReminderOpensAnSmsToTheCustomer() throws Exception {
        logIn();
        creditSale();
        SettleCustomerCredit settle = openSettle();
        // Waits for the expected amount so the reminder is built with the 300 debt.
        idleUntil("expected", () -> text(settle.getWindow().getDecorView(), R.id.expected_amount).contains("300"));
        shadowOf(settle).clickMenuItem(R.id.action_send_reminder);
        // Confirms the reminder dialog.
        yes();
        Intent[] sms = new Intent[1];
        // The one-slot array lets the lambda hand the captured intent out, since a lambda can only
        // capture effectively final locals.
        idleUntil("sms", () -> (sms[0] = shadowOf(settle).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, sms[0].getAction());
        assertTrue(sms[0].getStringExtra("sms_body"), sms[0].getStringExtra("sms_body")
                .contains("Mary Akinyi that you have an outstanding debt balance of Ksh 300"));
        // The customer's phone number travels in the intent's data URI, and the message in the
        // sms_body extra.
        assertTrue(sms[0].getDataString(), sms[0].getDataString().contains("0722555666"));
    }
}
