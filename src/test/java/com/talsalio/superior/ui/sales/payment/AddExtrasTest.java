/*
 * Walks a receipt from its details screen into the extras step before payment, where the cashier
 * attaches a customer, an order number and a back date. It then checks that the receipt row in the
 * database picked up all three. The step ends by handing over to PaymentActivity. The receipt is 2
 * x 150 = 300, which the extras screen must show as its total.
 */
package com.talsalio.superior.ui.sales.payment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.CalendarView;
import android.widget.EditText;

import com.talsalio.superior.R;
import com.talsalio.superior.models.Customer;
import com.talsalio.superior.models.Receipts;
import com.talsalio.superior.ui.customer.CustomerActivity;
import com.talsalio.superior.ui.sales.BackEntryFragment;
import com.talsalio.superior.ui.sales.ReceiptDetailsActivity;
import com.talsalio.superior.ui.sales.SalesTestBase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AddExtrasTest extends SalesTestBase {

    @Test
    public void payLetsTheCashierAddACustomerOrderNumberAndDateBeforeTakingPayment() throws Exception {
        logIn();
        product("p1", "Sugar", "150", "120", "0");
        Customer mary = customer("c1", "Mary");
        String receiptNo = receipt(line("p1", "2", "150"));
        ReceiptDetailsActivity details = openFromDashboard(receiptNo);
        idleUntil("lines", () -> rows(details.findViewById(R.id.recyclerView)) > 0);
        details.findViewById(R.id.lytPay).performClick();
        AddExtrasToReceiptActivity extras = follow(details, AddExtrasToReceiptActivity.class);
        assertEquals(receiptNo, text(extras, R.id.receipt_no));
        assertEquals(money(300), text(extras, R.id.total_cost));

        // The customer comes back from CustomerActivity as an activity result. The test finds the
        // request that was started for a result and answers it with Mary as the "customer" extra.
        extras.findViewById(R.id.fab_add_customer).performClick();
        Intent pick = startedForResult(extras, CustomerActivity.class);
        shadowOf(extras).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("customer", mary));
        ((EditText) extras.findViewById(R.id.order_number)).setText("ORD-3");
        extras.findViewById(R.id.btn_add_order_number).performClick();
        idleUntil("order number shown", () -> "ORD-3".equals(text(extras, R.id.txt_order_number)));
        assertEquals("Mary", text(extras, R.id.txt_customer_name));

        // The back-date button asks for confirmation first. After the positive button, the
        // BackEntryFragment is looked up under the tag "backentrysales", and its CalendarView is
        // driven through the listener that ReceiptDetailsTest exposes.
        extras.findViewById(R.id.btn_back_date).performClick();
        pressDialog(DialogInterface.BUTTON_POSITIVE);
        settle(50);
        BackEntryFragment back = (BackEntryFragment) extras.getSupportFragmentManager().findFragmentByTag("backentrysales");
        CalendarView calendar = find(back.getView(), CalendarView.class);
        // The month argument counts from zero, so 2024, 0, 15 means 15 January 2024. That is why
        // the stored date is expected to start with "2024-01-15".
        com.talsalio.superior.ui.sales.ReceiptDetailsTest.dateChangeListener(calendar).onSelectedDayChange(calendar, 2024, 0, 15);
        // The database write happens asynchronously, so the stored receipt is polled until the
        // date lands. A failed read is rethrown as AssertionError so it fails the test.
        idleUntil("back dated", () -> {
            try {
                return onIo(() -> db().getReceiptDao().findReceiptById(receiptNo)).getDate().startsWith("2024-01-15");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        Receipts stored = onIo(() -> db().getReceiptDao().findReceiptById(receiptNo));
        assertEquals("c1", stored.getCustomer());
        assertEquals("ORD-3", stored.getOrderNumber());

        // Next must both open PaymentActivity with "receipt_no" and finish the extras screen, so
        // that going back skips it.
        extras.findViewById(R.id.btn_next).performClick();
        PaymentActivity pay = follow(extras, PaymentActivity.class);
        assertTrue(extras.isFinishing());
        assertEquals(money(300), text(pay, R.id.txt_total_cost));
        assertEquals(receiptNo, pay.getIntent().getStringExtra("receipt_no"));
    }
}
