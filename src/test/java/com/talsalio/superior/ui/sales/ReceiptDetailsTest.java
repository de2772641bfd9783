/*
 * Tests the receipt details screen reached from the dashboard for a Room receipt. It edits a line
 * through the "updatesales" fragment and removes another, and the screen's total and the stored
 * lines must change to match. It attaches a customer through the picker result and an order number
 * through its fragment. It back-dates the receipt through the calendar of the back-entry fragment
 * and deletes it from the menu. The shared dateChangeListener helper lets this file and
 * DashboardReceiptsTest fire the calendar's registered listener as a tap would.
 */
package com.talsalio.superior.ui.sales;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CalendarView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.talsalio.superior.R;
import com.talsalio.superior.models.ReceiptParticular;
import com.talsalio.superior.ui.customer.CustomerActivity;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ReceiptDetailsTest extends SalesTestBase {
    /**
     * Only the customer test sets this field; it holds the Room customer that is handed back as
     * the picker's result.
     */
    private com.talsalio.superior.models.Customer mary;

    @Test
    public void aReceiptFromTheDashboardShowsItsLinesWhichCanBeEditedAndRemoved() throws Exception {
        logIn();
        product("p1", "Sugar", "150", "120", "0");
        product("p2", "Shirt", "1000", "800", "1");
        // The total is 2 × 150 + 1 × 900 = 1200.
        String receiptNo = receipt(line("p1", "2", "150"), line("p2", "1", "900", "v2", "Large"));
        ReceiptDetailsActivity details = openFromDashboard(receiptNo);
        RecyclerView items = details.findViewById(R.id.recyclerView);
        idleUntil("lines", () -> rows(items) == 2);
        assertEquals(money(1200), text(details, R.id.total_cost));

        row(items, "Shirt").findViewById(R.id.edit).performClick();
        settle(100);
        EditSaleFragment edit = (EditSaleFragment) details.getSupportFragmentManager().findFragmentByTag("updatesales");
        ((EditText) edit.getView().findViewById(R.id.edt_amount)).setText("3");
        edit.getView().findViewById(R.id.btn_save).performClick();
        // With Shirt at 3 × 900 = 2700 plus Sugar's 300, the total becomes 3000.
        idleUntil("total after edit", () -> money(3000).equals(text(details, R.id.total_cost)));
        List<ReceiptParticular> stored = onIo(() -> db().getReceiptParticularDao().getParticularsByReceipt(receiptNo));
        ReceiptParticular shirt = stored.get(0).getProduct().equals("p2") ? stored.get(0) : stored.get(1);
        assertEquals("3", shirt.getUnits());
        // Editing the units must keep the line's variation id and name.
        assertEquals("v2", shirt.getVarId());
        assertEquals("Large", shirt.getVarName());

        row(items, "Sugar").findViewById(R.id.delete).performClick();
        pressDialog(DialogInterface.BUTTON_POSITIVE);
        // Removing Sugar's 300 leaves only Shirt's 2700.
        idleUntil("line removed", () -> rows(items) == 1 && money(2700).equals(text(details, R.id.total_cost)));
        assertEquals(1, onIo(() -> db().getReceiptParticularDao().getParticularsByReceipt(receiptNo)).size());

        // The edit form's picture shows again after the phone is turned with the form open.
        row(items, "Shirt").findViewById(R.id.edit).performClick();
        settle(100);
        // The dashboard path ended in follow, which set lastController to this details screen, so
        // recreating it stands for turning the phone.
        lastController.recreate();
        ReceiptDetailsActivity turned = (ReceiptDetailsActivity) lastController.get();
        EditSaleFragment again = (EditSaleFragment) turned.getSupportFragmentManager().findFragmentByTag("updatesales");
        idleUntil("picture after turning", () -> again.productImage.getDrawable() != null);
    }

    @Test
    public void aCustomerAndAnOrderNumberAreAttachedToTheReceipt() throws Exception {
        logIn();
        product("p1", "Sugar", "150", "120", "0");
        mary = customer("c1", "Mary");
        String receiptNo = receipt(line("p1", "2", "150"));
        ReceiptDetailsActivity details = openFromDashboard(receiptNo);

        details.findViewById(R.id.customer_name).performClick();
        Intent pick = startedForResult(details, CustomerActivity.class);
        shadowOf(details).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putExtra("customer", mary));
        idleUntil("customer shown", () -> "Mary".equals(text(details, R.id.customer_name)));
        // The receipt stores the customer by id.
        assertEquals("c1", onIo(() -> db().getReceiptDao().findReceiptById(receiptNo)).getCustomer());

        details.findViewById(R.id.order_number).performClick();
        settle(100);
        View order = fragment(details, AddOrderNumberFragment.class).getView();
        ((EditText) order.findViewById(R.id.order_number)).setText("ORD-7");
        order.findViewById(R.id.btn_save).performClick();
        idleUntil("order number shown", () -> "ORD-7".equals(text(details, R.id.order_number))
                && fragment(details, AddOrderNumberFragment.class) == null);
        assertEquals("ORD-7", onIo(() -> db().getReceiptDao().findReceiptById(receiptNo)).getOrderNumber());
    }

    @Test
    public void aReceiptIsBackDatedThenDeleted() throws Exception {
        logIn();
        product("p1", "Sugar", "150", "120", "0");
        String receiptNo = receipt(line("p1", "2", "150"));
        ReceiptDetailsActivity details = openFromDashboard(receiptNo);

        details.findViewById(R.id.date).performClick();
        // A confirmation dialog comes before the back-entry fragment opens.
        pressDialog(DialogInterface.BUTTON_POSITIVE);
        settle(100);
        BackEntryFragment back = (BackEntryFragment) details.getSupportFragmentManager().findFragmentByTag("backentrysales");
        CalendarView calendar = find(back.getView(), CalendarView.class);
        dateChangeListener(calendar).onSelectedDayChange(calendar, 2024, 0, 15);
        // The screen shows the new date as yyyy-MM-dd, while the stored value starts with the full
        // 2024-01-15T00:00:00.
        idleUntil("date shown", () -> "2024-01-15".equals(text(details, R.id.date)));
        assertTrue(onIo(() -> db().getReceiptDao().findReceiptById(receiptNo)).getDate().startsWith("2024-01-15T00:00:00"));

        details.findViewById(R.id.more).performClick();
        pickMenu("Delete");
        pressDialog(DialogInterface.BUTTON_POSITIVE);
        // The screen finishes at once, while the database row goes away later, so the deletion is
        // polled.
        assertTrue(details.isFinishing());
        idleUntil("receipt deleted", () -> {
            try {
                return onIo(() -> db().getReceiptDao().findReceiptById(receiptNo)) == null;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    /** The listener the screen gave the calendar (a user's tap on a day reaches it). */
    public static CalendarView.OnDateChangeListener dateChangeListener(CalendarView calendar) throws Exception {
        // Reads CalendarView's private mDelegate, then returns the first field whose type is
        // OnDateChangeListener, searching the delegate's class and its superclasses. The value
        // returned can be null if no listener was set.
        Field delegateField = CalendarView.class.getDeclaredField("mDelegate");
        delegateField.setAccessible(true);
        Object delegate = delegateField.get(calendar);
        // Walks up the superclasses because the listener field may be declared on a base class of
        // the delegate.
        for (Class<?> c = delegate.getClass(); c != null; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.getType() == CalendarView.OnDateChangeListener.class) {
                    f.setAccessible(true);
                    return (CalendarView.OnDateChangeListener) f.get(delegate);
                }
            }
        }
        throw new AssertionError("no date listener");
    }
}
