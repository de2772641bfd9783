/*
 * Tests a purchase's detail screen, opened directly with the same extras a list row passes. Covers
 * editing and deleting its lines, back-dating, and deleting the whole purchase. Also covers
 * showing and closing its receipt. `openDetail` waits for the supplier name so the screen has
 * loaded before interaction. `confirm` answers the yes/no dialog that the delete and back-date
 * actions raise.
 */
package com.talsalio.superior.ui.purchases.receive_purchases;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;

import androidx.recyclerview.widget.RecyclerView;

import com.talsalio.superior.R;
import com.talsalio.superior.models.PurchaseItemParticulars;
import com.talsalio.superior.models.PurchasePayment;
import com.talsalio.superior.ui.purchases.PurchasesTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** A purchase's detail screen, opened as a list row opens it: its lines, its menu and its receipt. */
public class PurchaseDetailTest extends PurchasesTestBase {

    /**
     * Starts the detail screen with the purchase id and a zero total extra. The total shown in
     * `editAndDeleteLines` is still worked out from the lines, not taken from this extra.
     */
    private PurchaseItemDetailActivity openDetail(String purchaseId) throws Exception {
        Intent intent = new Intent(app, PurchaseItemDetailActivity.class);
        intent.putExtra("total_items_cost", "0");
        intent.putExtra("purchase_id", purchaseId);
        PurchaseItemDetailActivity detail = start(PurchaseItemDetailActivity.class, intent);
        await("supplier loaded", () -> text(detail, R.id.customer_name).equals("Acme Traders"));
        return detail;
    }

    /**
     * Gives the dialog time to appear, presses its positive button, then gives the confirmed
     * action time to run. The latest dialog must be an `android.app.AlertDialog` for the cast to
     * hold.
     */
    private static void confirm() {
        pass(50);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        pass(100);
    }

    @Test
    public void editAndDeleteLines() throws Exception {
        setUpShop();
        String id = storePurchase(today(), "4", 80, true, false);
        String second = addLine(id, "2", 50);
        PurchaseItemDetailActivity detail = openDetail(id);
        RecyclerView lines = detail.findViewById(R.id.recyclerView);
        await("lines listed", () -> rows(lines) == 2);
        // Two lines: 4 × 80 = 320 plus 2 × 50 = 100, giving 420.00.
        assertTrue(text(detail, R.id.total_cost), text(detail, R.id.total_cost).contains("420.00"));

        row(lines, 0).findViewById(R.id.edit).performClick();
        pass(100);
        // The line editor is a fragment looked up by its tag "updatesales".
        View editor = detail.getSupportFragmentManager().findFragmentByTag("updatesales").getView();
        type(editor, R.id.edt_amount, "5");
        type(editor, R.id.edt_cost, "70");
        editor.findViewById(R.id.btn_save).performClick();
        // Units are stored as a string, so the first line is compared against "5".
        await("line updated", () -> items(id).get(0).getUnits().equals("5"));
        assertEquals(70.0, items(id).get(0).getBuyingPrice(), 0.001);
        // After editing: 5 × 70 = 350 plus the unchanged 100 gives 450.00.
        await("total updated", () -> text(detail, R.id.total_cost).contains("450.00"));
        assertEquals("Purchase Item Sugar updated successfully", toast());

        // Deletes the second row, which was created by `addLine`.
        row(lines, 1).findViewById(R.id.delete).performClick();
        confirm();
        await("line deleted", () -> items(id).size() == 1);
        PurchaseItemParticulars kept = items(id).get(0);
        // The line that survives must not be the one whose id `addLine` returned.
        assertTrue(!kept.getId().equals(second));
        assertEquals(1, rows(lines));
    }

    @Test
    public void backDateThePurchase() throws Exception {
        setUpShop();
        String id = storePurchase(today(), "4", 80, true, false);
        PurchaseItemDetailActivity detail = openDetail(id);
        detail.findViewById(R.id.more).performClick();
        pickPopupItem("Back Date");
        confirm();
        // The date picker for back-dating is a fragment tagged "backentrysales".
        PurchaseBackEntryFragment calendar = (PurchaseBackEntryFragment) detail.getSupportFragmentManager().findFragmentByTag("backentrysales");
        CalendarView day = find((ViewGroup) calendar.getView(), CalendarView.class);
        // The month is zero-based, so 2 is March and the stored date becomes 2024-03-10.
        tapDay(day, 2024, 2, 10);
        await("date stored", () -> purchase(id).getDate().equals("2024-03-10"));
        // The local date carries a time after the `T`, so only its date part is checked.
        assertTrue(purchase(id).getLocalDate().startsWith("2024-03-10T"));
        await("shown", () -> text(detail, R.id.date).equals("Sun, 10 Mar 2024"));
        assertEquals("Successfully back dated this purchase", toast());
    }

    @Test
    public void deleteThePurchase() throws Exception {
        setUpShop();
        String id = storePurchase(today(), "4", 80, true, false);
        // Stores a payment straight into the database on the I/O thread, so that deleting the
        // purchase must also remove it. The id is made unique with `nanoTime`.
        onIo(() -> {
            db().getPurchasePaymentDao().insert(new PurchasePayment("99" + System.nanoTime(), id, "c", 100f, "N/A"));
            return null;
        });
        // The list is opened first so the test can see it update after the purchase is deleted
        // from the detail screen.
        PurchasesActivity list = start(PurchasesActivity.class, new Intent(app, PurchasesActivity.class));
        RecyclerView listed = list.findViewById(R.id.recyclerView);
        await("purchase listed", () -> rows(listed) == 1);
        PurchaseItemDetailActivity detail = openDetail(id);
        detail.findViewById(R.id.more).performClick();
        pickPopupItem("Delete");
        confirm();
        await("purchase deleted", () -> purchase(id) == null);
        await("the list follows", () -> rows(listed) == 0);
        assertEquals(View.VISIBLE, list.findViewById(R.id.lytNoPurchase).getVisibility());
        // Deleting the purchase also removes its lines and payments.
        assertEquals(0, items(id).size());
        assertEquals(0, payments(id).size());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void viewTheReceipt() throws Exception {
        setUpShop();
        String id = storePurchase(today(), "4", 80, true, false);
        onIo(() -> {
            // The stored payment of 300 must appear on the receipt as 300.00.
            db().getPurchasePaymentDao().insert(new PurchasePayment("99" + System.nanoTime(), id, "c", 300f, "N/A"));
            return null;
        });
        PurchaseItemDetailActivity detail = openDetail(id);
        detail.findViewById(R.id.lytViewReceipt).performClick();
        // The receipt view exists only while it is shown, so the wait checks for null before
        // reading its text. Each line reads as units, product name, "@" and the price as a
        // decimal.
        await("receipt shown", () -> detail.findViewById(R.id.receipt_body) != null
                && text(detail, R.id.receipt_body).contains("4 Sugar @ 80.0"));
        assertTrue(text(detail, R.id.receipt_body), text(detail, R.id.receipt_body).contains("300.00"));
        // The floating button closes the receipt, which removes its body view.
        detail.findViewById(R.id.fab).performClick();
        pass(100);
        assertNull(detail.findViewById(R.id.receipt_body));
    }

    /** What a tap on a day of the calendar does. */
    private static void tapDay(CalendarView view, int year, int month, int day) throws Exception {
        Field delegate = CalendarView.class.getDeclaredField("mDelegate");
        delegate.setAccessible(true);
        Object d = delegate.get(view);
        Class<?> c = d.getClass();
        Field listener = null;
        while (listener == null) {
            try {
                listener = c.getDeclaredField("mOnDateChangeListener");
            } catch (NoSuchFieldException e) {
                c = c.getSuperclass();
            }
        }
        listener.setAccessible(true);
        ((CalendarView.OnDateChangeListener) listener.get(d)).onSelectedDayChange(view, year, month, day);
    }

    /**
     * Depth-first, pre-order search that returns the first descendant of the given type, or null
     * when none matches.
     */
    private static <T extends View> T find(ViewGroup root, Class<T> type) {
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            if (type.isInstance(child)) return type.cast(child);
            if (child instanceof ViewGroup) {
                T found = find((ViewGroup) child, type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
