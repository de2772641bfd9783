/*
 * Tests editing a sale that already exists on the server. Each test logs in, creates products,
 * customers and the sale through the API, and opens SaleDetails with the receipt number. It then
 * picks Edit and follows the started screens. Depending on the test, it changes the customer,
 * order number and date, one line, or the payments. The result is read back from the server, not
 * from Room. One case shows that a receipt whose items no longer add up to its payments is refused
 * with a toast and left unchanged.
 */
package com.talsalio.superior.ui.sales.EditSales;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.talsalio.superior.R;
import com.talsalio.superior.models.Customer;
import com.talsalio.superior.models.PaymentUpdate;
import com.talsalio.superior.models.ReceiptSalesParticulars;
import com.talsalio.superior.models.SalesResults;
import com.talsalio.superior.ui.customer.CustomerActivity;
import com.talsalio.superior.ui.sales.SaleDetails;
import com.talsalio.superior.ui.sales.SalesTestBase;
import com.talsalio.superior.utils.Prefs;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class EditSaleTest extends SalesTestBase {

    /** The sale's details screen (as the sales lists open it), then its Edit menu item. */
    private EditSalesActivity edit(String receiptNo) throws Exception {
        // Starts SaleDetails with the "receiptNo" extra, then uses its Edit menu item so
        // EditSalesActivity is reached through its own intent.
        SaleDetails details = Robolectric.buildActivity(SaleDetails.class,
                new Intent(app, SaleDetails.class).putExtra("receiptNo", receiptNo)).setup().get();
        shadowOf(details).clickMenuItem(R.id.action_edit);
        EditSalesActivity edit = follow(details, EditSalesActivity.class);
        // Waits until both the product and payment lists have rows and salesResults is set, so
        // that edits act on the loaded sale.
        idleUntil("sale loaded", () -> rows(edit.findViewById(R.id.recyclerViewProducts)) > 0
                && rows(edit.findViewById(R.id.recyclerViewPayment)) > 0 && edit.salesResults != null);
        return edit;
    }

    private SalesResults receipt(String receiptNo) throws Exception {
        // Reads the receipt from the server with the stored token on the IO thread; the body is
        // null if the call is not successful.
        return onIo(() -> api().getReceiptByNumber(Prefs.getToken(app), receiptNo).execute().body());
    }

    @Test
    public void aSyncedSalesCustomerOrderNumberAndDateAreChangedOnTheServer() throws Exception {
        logIn();
        serverProduct("p1", "Sugar", "150", "120");
        Customer mary = new Customer("c1", "Mary", "0700000001", "mary@shop.test", "1");
        // Mary must exist on the server so the sale can be updated with her id c1.
        assertTrue(onIo(() -> api().saveCustomer(Prefs.getToken(app), mary, "v1").execute().isSuccessful()));
        // The sale has no customer and is paid in full: 2 × 150 = 300, all cash.
        postedSale("R1", daysAgo(0), null, new String[][]{{"p1", "2", "150"}}, new String[][]{{"c", "300", ""}});
        EditSalesActivity edit = edit("R1");
        assertEquals("None", text(edit, R.id.customer_name));

        edit.findViewById(R.id.fab_edit_customer).performClick();
        Intent pick = startedForResult(edit, CustomerActivity.class);
        // Stands in for the customer picker returning Mary under the "customer" extra.
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("customer", mary));
        assertEquals("Mary", text(edit, R.id.customer_name));
        ((EditText) edit.findViewById(R.id.order_number)).setText("ORD-9");
        edit.findViewById(R.id.fab_edit_date).performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(2024, 2, 5);
        pressDialog(DialogInterface.BUTTON_POSITIVE);
        // The expected label is formatted as "E, dd MMM yyyy" with the default locale for the same
        // day.
        assertEquals(new java.text.SimpleDateFormat("E, dd MMM yyyy").format(new java.util.GregorianCalendar(2024, 2, 5).getTime()),
                text(edit, R.id.date));

        edit.findViewById(R.id.updatesale).performClick();
        // The screen finishing marks the end of a successful save.
        idleUntil("saved", edit::isFinishing);
        assertEquals("Updated Successfully", ShadowToast.getTextOfLatestToast());
        SalesResults saved = receipt("R1");
        assertEquals("ORD-9", saved.getOrderNumber());
        assertEquals("c1", saved.getCustomer().getId());
        // Only the date prefix is compared, since the time and zone part follow from when and
        // where the save ran.
        assertTrue(saved.getDate(), saved.getDate().startsWith("2024-03-05T"));
    }

    @Test
    public void aReceiptWhoseItemsNoLongerMatchItsPaymentsIsNotSaved() throws Exception {
        logIn();
        serverProduct("p1", "Sugar", "150", "120");
        // The items come to 2 × 150 = 300 but only 250 is paid, so the totals disagree.
        postedSale("R1", daysAgo(0), null, new String[][]{{"p1", "2", "150"}}, new String[][]{{"c", "250", ""}});
        EditSalesActivity edit = edit("R1");
        ((EditText) edit.findViewById(R.id.order_number)).setText("ORD-9");
        edit.findViewById(R.id.updatesale).performClick();
        // A refused save does not finish the screen, so a fixed settle replaces the wait.
        settle(200);
        assertEquals("You changed the items.Kindly Edit payment", ShadowToast.getTextOfLatestToast());
        // The order number is still null on the server, which shows that nothing was saved.
        assertNull(receipt("R1").getOrderNumber());
    }

    @Test
    public void aLineOfASyncedSaleIsChangedOnTheServer() throws Exception {
        logIn();
        serverProduct("p1", "Sugar", "150", "120");
        postedSale("R1", daysAgo(0), null, new String[][]{{"p1", "2", "150"}}, new String[][]{{"c", "300", ""}});
        EditSalesActivity edit = edit("R1");
        // The line is found by its product name and edited through its row menu.
        row(edit.findViewById(R.id.recyclerViewProducts), "Sugar").findViewById(R.id.more).performClick();
        pickMenu("Edit");
        EditReceiptParticularItem item = follow(edit, EditReceiptParticularItem.class);
        assertEquals("Shop " + businesses + " Main Shop", text(item, R.id.location));
        ((EditText) item.findViewById(R.id.edt_amount)).setText("3");
        ((EditText) item.findViewById(R.id.edt_cost)).setText("140");
        item.findViewById(R.id.btn_save).performClick();
        idleUntil("saved", item::isFinishing);
        List<ReceiptSalesParticulars> lines = onIo(() -> api().getReceiptParticulars(Prefs.getToken(app), "R1").execute().body().getResults());
        // Units and price are stored as strings, so they are parsed before comparing; "3" and
        // "3.0" would both pass.
        assertEquals(3f, Float.parseFloat(lines.get(0).getUnits()), 0);
        assertEquals(140f, Float.parseFloat(lines.get(0).getPrice()), 0);
    }

    @Test
    public void aBankPaymentOfASyncedSaleIsChangedOnTheServer() throws Exception {
        logIn();
        serverProduct("p1", "Sugar", "150", "120");
        // Bank 100 plus M-Pesa 200 with code QX1 equals the 300 of items, so the sale starts
        // balanced.
        postedSale("R1", daysAgo(0), null, new String[][]{{"p1", "2", "150"}},
                new String[][]{{"b", "100", ""}, {"m", "200", "QX1"}});
        EditSalesActivity edit = edit("R1");
        RecyclerView payments = edit.findViewById(R.id.recyclerViewPayment);
        // The Bank payment is opened by tapping its row, and the M-Pesa payment below through its
        // more button; both open EditPaymentActivity.
        row(payments, "Bank").performClick();
        EditPaymentActivity bank = follow(edit, EditPaymentActivity.class);
        assertEquals("Bank", text(bank, R.id.type));
        ((EditText) bank.findViewById(R.id.edt_amount)).setText("120");
        bank.findViewById(R.id.btn_save).performClick();
        idleUntil("saved", bank::isFinishing);

        row(payments, "M-Pesa").findViewById(R.id.more).performClick();
        EditPaymentActivity mpesa = follow(edit, EditPaymentActivity.class);
        assertEquals("QX1", text(mpesa, R.id.edt_transcation_id));
        ((EditText) mpesa.findViewById(R.id.edt_transcation_id)).setText("QX2");
        mpesa.findViewById(R.id.btn_save).performClick();
        idleUntil("saved", mpesa::isFinishing);

        List<PaymentUpdate> stored = onIo(() -> api().getReceiptPaymentUpdates(Prefs.getToken(app), "R1").execute().body());
        // The server's order of payments is not assumed, so each is picked by its type code.
        PaymentUpdate b = stored.get(0).getType().equals("b") ? stored.get(0) : stored.get(1);
        PaymentUpdate m = stored.get(0) == b ? stored.get(1) : stored.get(0);
        assertEquals(120f, b.getAmount(), 0);
        assertEquals("m", m.getType());
        assertEquals("QX2", m.getTransactionId());
    }
}
