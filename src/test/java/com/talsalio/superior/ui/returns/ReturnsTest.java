/*
 * Checks the recording of returns for sold items, both from the dashboard's return action (receipt
 * list, then the receipt's items, then the return form dialog) and from a sale's details screen.
 * Sales are made directly on the server, and stock is read back from the server, so each test
 * proves whether a return reached it and changed stock. The helpers chain together: openItemsOf
 * reaches the items screen, openForm opens the dialog for the first item, and fillForm picks the
 * second location, an optional bad type and the units, then saves. Two tests clear the form
 * fragments' static fields and recreate the activity, so the form must rebuild without them.
 */
package com.talsalio.superior.ui.returns;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Spinner;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.talsalio.superior.R;
import com.talsalio.superior.models.BasicProduct;
import com.talsalio.superior.testing.orders.OrdersTestBase;
import com.talsalio.superior.ui.MainActivityDash;
import com.talsalio.superior.ui.sales.SaleDetails;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ReturnsTest extends OrdersTestBase {

    /**
     * Returns the view of the fragment in R.id.content, or null while no fragment or view is there
     * yet.
     */
    private View current(MainActivityDash dash) {
        Fragment f = dash.getSupportFragmentManager().findFragmentById(R.id.content);
        return f == null ? null : f.getView();
    }

    /** From the dashboard: pick the receipt, open its items, return units of one item. */
    private View openItemsOf(MainActivityDash dash, String receipt) throws Exception {
        shadowOf(dash).clickMenuItem(R.id.action_record_return);
        // Waits for a receipt list with at least one row that has a receipt_no label; the first
        // check guards the later ones against a missing fragment.
        idleUntil("receipts listed", () -> current(dash) != null && current(dash).findViewById(R.id.recyclerView) != null
                && rows(current(dash).findViewById(R.id.recyclerView)).size() >= 1
                && current(dash).findViewById(R.id.receipt_no) != null);
        List<View> receipts = rows(current(dash).findViewById(R.id.recyclerView));
        View row = null;
        for (View r : receipts) {
            // Rows are matched on the label text "Receipt No: " plus the id; if several match, the
            // last one is kept.
            if (r.findViewById(R.id.receipt_no) != null && text(r, R.id.receipt_no).equals("Receipt No: " + receipt)) row = r;
        }
        assertTrue("receipt " + receipt + " listed", row != null);
        click(row, R.id.details);
        // The items screen counts as ready in either of two shapes: a return button anywhere in
        // the fragment, or a list with exactly one row whose own layout holds the return button.
        idleUntil("items listed", () -> current(dash).findViewById(R.id.btn_return) != null
                || (current(dash).findViewById(R.id.recyclerView) instanceof RecyclerView
                && current(dash).findViewById(R.id.empty_view) != null
                && rows(current(dash).findViewById(R.id.recyclerView)).size() == 1
                && rows(current(dash).findViewById(R.id.recyclerView)).get(0).findViewById(R.id.btn_return) != null));
        return current(dash);
    }

    /** A return the server took starts the app's sync; it ends before the test does. */
    private void synced() throws Exception {
        // String.valueOf turns a missing toast into "null", so the check simply stays false
        // instead of throwing while no toast has appeared.
        idleUntil("synced", () -> String.valueOf(toast()).startsWith("Synch"));
    }

    private void returnUnits(View items, String units, boolean bad) throws Exception {
        openForm(items);
        fillForm(units, bad);
    }

    private void openForm(View items) throws Exception {
        // Always works on the first item row.
        click(rows(items.findViewById(R.id.recyclerView)).get(0), R.id.btn_return);
        idleUntil("return form", () -> dialog() != null && dialog().findViewById(R.id.sp_location) != null);
    }

    private void fillForm(String units, boolean bad) throws Exception {
        View form = dialog();
        Spinner location = form.findViewById(R.id.sp_location);
        // Locations load asynchronously and index 1 is chosen below, so this waits until a second
        // entry exists.
        idleUntil("locations", () -> location.getAdapter().getCount() > 1);
        location.setSelection(1);
        // When the return is not bad, the form's default type is left as it is.
        if (bad) {
            ((RadioButton) form.findViewById(R.id.radio_type_bad)).setChecked(true);
        }
        type(form, R.id.edt_amount, units);
        click(form, R.id.btn_save);
    }

    @Test
    public void returnOneItemOfAReceiptPutsItBackInStock() throws Exception {
        logIn();
        pull();
        BasicProduct sugar = serverProduct("Sugar 1kg", "150", 10);
        String receipt = serverSale(sugar.getId(), "3", "150", "ORD-7", null, "c");
        // The sale of 3 takes the server's stock from 10 to 7.
        assertEquals("7", serverStock(sugar.getId()));

        ActivityController<MainActivityDash> screen = Robolectric.buildActivity(MainActivityDash.class,
                new Intent(app, MainActivityDash.class)).setup();
        View items = openItemsOf(screen.get(), receipt);
        View row = rows(items.findViewById(R.id.recyclerView)).get(0);
        assertEquals("Sugar 1kg", text(row, R.id.product));
        // Units may be shown as "3.0", so the decimal part is stripped before comparing.
        assertEquals("3", text(row, R.id.unit).replace(".0", ""));

        openForm(items);
        // The system ends the app behind the form (its static fields are gone), then brings the screen back.
        ReturnModalFragment.selectedItem = null;
        ReturnModalFragment.appContext = null;
        screen.recreate();
        fillForm("2", false);
        idleUntil("told", () -> dialog() != null && dialogText().contains("You have successfully returned 2"));
        synced();
        // The 2 good units go back into stock: 7 + 2 = 9.
        assertEquals("9", serverStock(sugar.getId()));
        // The return is also kept in the local Returns table, as a single row.
        assertEquals(1, count("SELECT * FROM Returns"));
    }

    /** Searches from the items screen's popup: by receipt number, or by order number when order is true. */
    private void search(View items, String number, boolean order) throws Exception {
        click(items, R.id.search);
        View popup = dialog();
        if (order) {
            ((RadioButton) popup.findViewById(R.id.radio_order_number)).setChecked(true);
        }
        // Order mode types into the order number field; otherwise the receipt number field is
        // used.
        type(popup, order ? R.id.order_no : R.id.receipt_no, number);
        click(popup, R.id.search);
    }

    private String firstProduct(View items) {
        List<View> found = rows(items.findViewById(R.id.recyclerView));
        // Gives "product xunits" for the first row, or "" while the list is empty, so the waits
        // can compare before rows load.
        return found.isEmpty() ? "" : text(found.get(0), R.id.product) + " x" + text(found.get(0), R.id.unit).replace(".0", "");
    }

    @Test
    public void searchByReceiptAndOrderNumberThenReturnADamagedItem() throws Exception {
        logIn();
        pull();
        BasicProduct sugar = serverProduct("Sugar 1kg", "150", 10);
        BasicProduct salt = serverProduct("Salt", "50", 10);
        String first = serverSale(sugar.getId(), "3", "150", "ORD-1", null, "c");
        // Each product starts at 10 units, so Sugar is left at 7 after its sale of 3.
        String second = serverSale(salt.getId(), "2", "50", "ORD-2", null, "c");

        View items = openItemsOf(dashboard(), first);
        search(items, second, false);
        // Searching by the second receipt number swaps the list to its one Salt line of 2 units.
        idleUntil("receipt found", () -> firstProduct(items).equals("Salt x2"));
        search(items, "ORD-1", true);
        // Searching by order number ORD-1 brings back the first receipt's Sugar line.
        idleUntil("order found", () -> firstProduct(items).equals("Sugar 1kg x3"));

        // Bad picked before the first Save: recorded as returned, not put back in stock.
        returnUnits(items, "1", true);
        idleUntil("told", () -> dialog() != null && dialogText().contains("You have successfully returned 1"));
        synced();
        // A bad unit is not put back into stock, so Sugar stays at 7.
        assertEquals("7", serverStock(sugar.getId()));
        search(items, first, false);
        // The receipt now offers 3 - 1 = 2 units for return.
        idleUntil("units left", () -> firstProduct(items).equals("Sugar 1kg x2"));
    }

    @Test
    public void aReturnAboveTheQuantitySoldIsRefused() throws Exception {
        logIn();
        pull();
        BasicProduct sugar = serverProduct("Sugar 1kg", "150", 10);
        String receipt = serverSale(sugar.getId(), "3", "150", "ORD-7", null, "c");

        // 4 units is more than the 3 sold.
        returnUnits(openItemsOf(dashboard(), receipt), "4", false);
        idleUntil("refused", () -> dialog() != null && dialogText().contains("is already returned"));
        assertEquals("Error occured while recording Returns.Kindly try again", toast());
        // The refused return leaves stock at 7.
        assertEquals("7", serverStock(sugar.getId()));
    }

    @Test
    public void receiptsPageOnToAShortLastPage() throws Exception {
        logIn();
        BasicProduct sugar = serverProduct("Sugar 1kg", "150", 100);
        // 23 sales to one receipt list, so the list must page and end on a page shorter than the
        // others.
        for (int i = 0; i < 23; i++) {
            serverSale(sugar.getId(), "1", "150", null, null, "c");
        }
        MainActivityDash dash = dashboard();
        shadowOf(dash).clickMenuItem(R.id.action_record_return);
        idleUntil("first page", () -> current(dash) != null && current(dash).findViewById(R.id.recyclerView) != null
                && ((RecyclerView) current(dash).findViewById(R.id.recyclerView)).getAdapter().getItemCount() > 0);
        RecyclerView list = current(dash).findViewById(R.id.recyclerView);
        // Each pass lays out the rows, scrolls far past the end to ask for the next page and runs
        // the main looper for 1.1 s; this repeats until all 23 items are present and the last row
        // is numbered "23.".
        idleUntil("all pages", () -> {
            rows(list);
            list.scrollBy(0, 100000);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
            return list.getAdapter().getItemCount() == 23 && text(rows(list).get(rows(list).size() - 1), R.id.number).equals("23.");
        });
        // One more scroll past the short last page must not load anything more or add duplicates,
        // so the count stays at 23.
        list.scrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        settle(200);
        assertEquals(23, list.getAdapter().getItemCount());
    }

    @Test
    public void returnFromASalesDetailsPutsItBackInStock() throws Exception {
        logIn();
        pull();
        BasicProduct sugar = serverProduct("Sugar 1kg", "150", 10);
        String receipt = serverSale(sugar.getId(), "3", "150", "ORD-7", null, "c");
        ActivityController<SaleDetails> screen = Robolectric.buildActivity(SaleDetails.class,
                new Intent(app, SaleDetails.class).putExtra("receiptNo", receipt)).setup();
        RecyclerView particulars = screen.get().findViewById(R.id.recyclerView);
        idleUntil("items", () -> rows(particulars).size() == 1);
        // The more icon on an item opens the returns form, added under the tag "returns".
        click(rows(particulars).get(0), R.id.imageMore);
        settle(50);
        // The system ends the app behind the form (its static fields are gone), then brings the screen back.
        Field sold = ReturnsModalFragment.class.getDeclaredField("particulars");
        sold.setAccessible(true);
        sold.set(null, null);
        ReturnsModalFragment.receiptNo = null;
        ReturnsModalFragment.context = null;
        screen.recreate();
        SaleDetails details = screen.get();
        // After recreate, the form is looked up again by its tag, since the fragment instance held
        // before is no longer the one on screen.
        View form = ((DialogFragment) details.getSupportFragmentManager().findFragmentByTag("returns")).getView();
        Spinner location = form.findViewById(R.id.sp_location);
        idleUntil("locations", () -> location.getAdapter().getCount() > 1);
        location.setSelection(1);
        type(form, R.id.edt_amount, "2");
        click(form, R.id.btn_save);
        // Saving dismisses the form, which removes the fragment from the manager.
        idleUntil("saved", () -> details.getSupportFragmentManager().findFragmentByTag("returns") == null);
        assertEquals("Returns Saved Successfully", toast());
        // 10 - 3 sold + 2 returned = 9 on the server.
        assertEquals("9", serverStock(sugar.getId()));
        // The local row can be written after the toast, so the count is waited for.
        idleUntil("stored", () -> count("SELECT * FROM Returns") == 1);
    }

    private String dialogText() {
        View d = dialog();
        View message = d.findViewById(android.R.id.message);
        // Gives "" when the dialog has no message view.
        return message == null ? "" : ((android.widget.TextView) message).getText().toString();
    }
}
