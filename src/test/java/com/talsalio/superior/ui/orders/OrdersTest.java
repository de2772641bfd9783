/*
 * Covers sale orders across the OrdersListActivity hub and its tabs, OrderItemsActivity, and the
 * server API. products() logs in, creates a customer and two products on the server and pulls
 * them. serverOrders() builds on that with two server orders and marks one fulfilled. tab()
 * selects a tab and returns its page's list once loading ends, and shown() turns rows into
 * "id|status" strings. The customer, rice, sugar and hub fields are set by these helpers, so
 * products() or serverOrders() must run before orders are made and openHub() before tab().
 */
package com.talsalio.superior.ui.orders;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.messaging.FirebaseMessaging;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.talsalio.superior.R;
import com.talsalio.superior.models.BasicProduct;
import com.talsalio.superior.models.Customer;
import com.talsalio.superior.models.OrderEntity;
import com.talsalio.superior.models.OrderItems;
import com.talsalio.superior.models.OrderState;
import com.talsalio.superior.models.Products;
import com.talsalio.superior.testing.orders.OrdersTestBase;
import com.talsalio.superior.ui.MainActivityDash;
import com.talsalio.superior.ui.orders.fragments.OrderListFragment;
import com.talsalio.superior.ui.products.ProductsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrdersTest extends OrdersTestBase {

    /**
     * Scans the whole sale-orders list for the id; a missing order gives null, which the
     * completion test polls for.
     */
    private JsonObject serverOrder(String id) throws Exception {
        for (JsonElement e : call("GET", "v1/sale-orders", null).getAsJsonArray()) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    private Customer customer;
    private BasicProduct rice, sugar;
    private OrdersListActivity hub;

    /** Server orders: ORDA new (2 rice, delivery 2030-02-01), ORDB fulfilled (5 sugar, 2030-02-05), placed in that order. */
    private void serverOrders() throws Exception {
        // ORDA is placed a day before ORDB; ORDB's state is changed afterwards, and setup fails if
        // the server refuses the change.
        products();
        serverOrder("ORDA", customer.getId(), "2030-02-01", "2030-01-20T10:00:00+0300", rice, "2");
        serverOrder("ORDB", customer.getId(), "2030-02-05", "2030-01-21T10:00:00+0300", sugar, "5");
        assertTrue(api().updateSaleOrderState(token(), new OrderState("ORDB", "fulfilled"), "ORDB").execute().isSuccessful());
    }

    /** A logged-in owner with a customer and two products, pulled into Room. */
    private void products() throws Exception {
        logIn();
        customer = api().saveCustomer(token(), new Customer(null, "Peter Kamau", "0722777888", "", "S"), "v1")
                .execute().body();
        rice = serverProduct("Rice 5kg", "600", 30);
        sugar = serverProduct("Sugar 1kg", "150", 30);
        // Pulled after both products exist, so Room holds the customer and both products.
        pull();
    }

    /** The hub as the drawer's nav_order opens it (no extras). */
    private void openHub() {
        // Kept in hub, which tab() reads.
        hub = open(OrdersListActivity.class, new Intent(app, OrdersListActivity.class));
    }

    /** Selects a hub tab (1 All, 2 Pending, 3 Complete) and returns its list once the server answered. */
    private RecyclerView tab(int position) throws Exception {
        ((TabLayout) hub.findViewById(R.id.tabs_layout)).getTabAt(position).select();
        // The tab index is also used as the pager adapter's item index; index 0 is My Orders, and
        // 1 to 3 are the server lists.
        OrderListFragment page = (OrderListFragment) ((FragmentPagerAdapter)
                ((ViewPager) hub.findViewById(R.id.viewPager)).getAdapter()).getItem(position);
        // The page's view existing and its progress bar gone show that the server answer has been
        // listed.
        idleUntil("orders listed", () -> page.getView() != null && page.getProgressBar().getVisibility() == View.GONE);
        return page.getRecyclerView();
    }

    /** Each row's order id and status as shown. */
    private static List<String> shown(RecyclerView list) {
        // The status strings are compared exactly as the app spells them.
        List<String> out = new ArrayList<>();
        for (View row : rows(list)) out.add(text(row, R.id.name) + "|" + text(row, R.id.status));
        return out;
    }

    /** O1/O2: the hub's tabs list the server's orders by state; tapping one shows that order's own items. */
    @Test
    public void hubListsServerOrdersByStateAndOpensTheTappedOne() throws Exception {
        serverOrders();
        openHub();
        TabLayout tabs = hub.findViewById(R.id.tabs_layout);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        assertEquals(Arrays.asList("My Orders", "All", "Pending", "Complete"), titles);
        // Pending holds only the new ORDA, and Complete only the fulfilled ORDB.
        assertEquals(Arrays.asList("ORDA|Unfullfilled"), shown(tab(2)));
        assertEquals(Arrays.asList("ORDB|Fullfilled"), shown(tab(3)));
        RecyclerView all = tab(1);
        // All shows the later-placed ORDB first, so ORDA is row 1 below.
        assertEquals(Arrays.asList("ORDB|Fullfilled", "ORDA|Unfullfilled"), shown(all));

        rows(all).get(1).performClick();
        OrderItemsActivity items = follow(hub, OrderItemsActivity.class);
        View root = items.getWindow().getDecorView();
        assertEquals("ORDA", text(root, R.id.txtOrderNo));
        List<View> lines = rows(items.findViewById(R.id.recyclerView));
        assertEquals(1, lines.size());
        assertEquals("Rice 5kg 2 Unit(s)", text(lines.get(0), R.id.name) + " " + text(lines.get(0), R.id.qty));
        // The fulfil control shows for an unfulfilled order.
        assertEquals(View.VISIBLE, root.findViewById(R.id.materialrippleFullfilOrder).getVisibility());
    }

    /** O6: pending orders fulfilled from their row menus become receipts; a fulfilled order's menu refuses. */
    @Test
    public void fulfilPendingOrdersIntoSales() throws Exception {
        serverOrders();
        // ORDC is placed last, so it sorts ahead of ORDA in Pending.
        serverOrder("ORDC", customer.getId(), "2030-02-03", "2030-01-22T10:00:00+0300", sugar, "3");
        openHub();
        rows(tab(3)).get(0).findViewById(R.id.more).performClick();
        pickFromPopup("FullFill Order");
        // A fulfilled order's menu only shows a toast and starts no screen.
        assertEquals("This order is already fullfilled", toasty());
        assertNull(shadowOf(hub).getNextStartedActivity());

        RecyclerView pending = tab(2);
        assertEquals(Arrays.asList("ORDC|Unfullfilled", "ORDA|Unfullfilled"), shown(pending));
        for (String order : new String[]{"ORDC", "ORDA"}) {
            // Row 0 is ORDC and row 1 is ORDA, following the order asserted just above.
            rows(pending).get(order.equals("ORDC") ? 0 : 1).findViewById(R.id.more).performClick();
            pickFromPopup("FullFill Order");
            OrderItemsActivity items = follow(hub, OrderItemsActivity.class);
            click(items.getWindow().getDecorView(), R.id.btn_fullfill_order);
            yes();
            idleUntil(order + " fulfilled on the server", () -> {
                try {
                    // The server reports a fulfilled order as state "f"; an exception while
                    // polling counts as not yet.
                    return "f".equals(serverOrder(order).get("state").getAsString());
                } catch (Exception e) {
                    return false;
                }
            });
            // After fulfilment the items screen opens the dashboard.
            assertEquals(MainActivityDash.class.getName(),
                    shadowOf(items).getNextStartedActivity().getComponent().getClassName());
        }
        // Each fulfilled order becomes one receipt whose line carries the product, the units and
        // the price with two decimals, sorted by order number.
        assertEquals(Arrays.asList("ORDA|" + rice.getId() + "|2|600.00", "ORDC|" + sugar.getId() + "|3|150.00"),
                table("SELECT r.order_number, p.product, p.units, p.price FROM Receipts r"
                        + " JOIN ReceiptParticular p ON p.receipt = r.id ORDER BY r.order_number"));
        // Each fulfilment keeps its own FullFillOrder row until the sync hands it to the server.
        onIo(() -> com.talsalio.superior.utils.SyncManager2.getInstance(app).syncToServer());
        // After the sync, each server order's fulfilling_receipt_id equals the id of its local
        // receipt.
        for (String order : new String[]{"ORDA", "ORDC"}) {
            assertEquals(table("SELECT id FROM Receipts WHERE order_number = ?", order).get(0),
                    serverOrder(order).get("fulfilling_receipt_id").getAsString());
        }
    }

    /** O7: a server order's row menu cancels it on the server; the row shows it cancelled. */
    @Test
    public void cancelAServerOrderFromItsRow() throws Exception {
        serverOrders();
        openHub();
        RecyclerView pending = tab(2);
        rows(pending).get(0).findViewById(R.id.more).performClick();
        // The menu label is matched as the app spells it; the server then reports state "c".
        pickFromPopup("Cancle");
        idleUntil("cancelled", () -> shown(pending).equals(Arrays.asList("ORDA|Cancled")));
        assertEquals("c", serverOrder("ORDA").get("state").getAsString());
        assertEquals("This order is cancled successfully", toasty());
    }

    /** The menu's date filter shows only the server orders delivered on the picked date. */
    @Test
    public void pickedDateFiltersServerOrdersByDeliveryDate() throws Exception {
        serverOrders();
        openHub();
        assertEquals(2, shown(tab(1)).size());
        shadowOf(hub).clickMenuItem(R.id.action_filter);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so month 1 is February and the picked date is ORDB's
        // delivery date.
        picker.updateDate(2030, 1, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(Arrays.asList("ORDB|Fullfilled"), shown(tab(1)));
        RecyclerView pending = tab(2);
        // ORDB is fulfilled, so Pending is empty for that date; the no-order view sits two parents
        // above the list.
        assertEquals(0, shown(pending).size());
        assertEquals(View.VISIBLE, ((View) pending.getParent().getParent()).findViewById(R.id.show_no_order).getVisibility());
    }

    /** O4: an item's menu Delete removes it from the order. */
    @Test
    public void removeAnItemFromAnOrder() throws Exception {
        products();
        // The order and its two items are written straight into Room with state "in", with no
        // server order behind them.
        onIo(() -> {
            db().getOrderDao().insertOrder(new OrderEntity("ORD2", customer.getId(), "2030-01-15", "in",
                    "2030-01-10T10:00:00+0300", "Peter Kamau"));
            db().getOrderItemsDao().insert(new OrderItems(0, rice.getId(), "Rice 5kg", "ORD2", "2", "L1", false, "600", "", ""));
            db().getOrderItemsDao().insert(new OrderItems(0, sugar.getId(), "Sugar 1kg", "ORD2", "1", "L1", false, "150", "", ""));
            return null;
        });
        // The extras name the order, its state and its customer, which the screen needs to load
        // and show it.
        OrderItemsActivity screen = open(OrderItemsActivity.class, new Intent(app, OrderItemsActivity.class)
                .putExtra("OrderNo", "ORD2").putExtra("state", "in").putExtra("customer", customer.getId())
                .putExtra("customerName", "Peter Kamau"));
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        idleUntil("items listed", () -> rows(list).size() == 2);
        rows(list).get(0).findViewById(R.id.more).performClick();
        pickFromPopup("Delete");
        yes();
        idleUntil("item removed", () -> count("SELECT * FROM OrderItems") == 1);
        assertEquals("[" + sugar.getId() + "|ORD2]", table("SELECT product_id, order_id FROM OrderItems").toString());
        // The toast text ends with two spaces and must match exactly.
        assertEquals("You have Successfully deleted Rice 5kg  ", toast());
        idleUntil("row gone", () -> rows(list).size() == 1);
        assertEquals("Sugar 1kg", text(rows(list).get(0), R.id.name));
        // Removing the last item too leaves no item counted.
        rows(list).get(0).findViewById(R.id.more).performClick();
        pickFromPopup("Delete");
        yes();
        // Deleting the second item as well sets the item count to "0".
        idleUntil("no item counted", () -> text(screen.getWindow().getDecorView(), R.id.totalItems).equals("0"));
    }

    /** A new local order (as My Orders saves it) opened as its save opens it; add an item; complete it. */
    @Test
    public void addItemsToANewOrderAndCompleteIt() throws Exception {
        logIn();
        Customer c = api().saveCustomer(token(), new Customer(null, "Peter Kamau", "0722777888", "", "S"), "v1")
                .execute().body();
        pull();
        BasicProduct rice = serverProduct("Rice 5kg", "600", 30);
        onIo(() -> {
            db().getOrderDao().insertOrder(new OrderEntity("ORD1", c.getId(), "2030-01-15", "in",
                    "2030-01-10T10:00:00+0300", "Peter Kamau"));
            return null;
        });
        OrderItemsActivity screen = open(OrderItemsActivity.class, new Intent(app, OrderItemsActivity.class)
                .putExtra("OrderNo", "ORD1").putExtra("state", "in").putExtra("customer", c.getId())
                .putExtra("customerName", "Peter Kamau"));
        View root = screen.getWindow().getDecorView();
        assertEquals("Peter Kamau", text(root, R.id.txtCustomer));

        click(root, R.id.btn_add_order);
        // The add button starts ProductsActivity; its answer is simulated with a Products parcel
        // under "Product".
        Intent pick = shadowOf(screen).getNextStartedActivity();
        assertEquals(ProductsActivity.class.getName(), pick.getComponent().getClassName());
        Products chosen = new Products();
        chosen.setId(rice.getId());
        chosen.setName("Rice 5kg");
        chosen.setRetailPrice("600");
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("Product", chosen));
        View form = dialog();
        Spinner location = form.findViewById(R.id.sp_location);
        // The location spinner must offer at least one entry before saving.
        assertTrue(location.getAdapter().getCount() >= 1);
        // Three taps on add give the stored units of 3.
        click(form, R.id.add);
        click(form, R.id.add);
        click(form, R.id.add);
        click(form, R.id.btn_save);
        idleUntil("item stored", () -> count("SELECT * FROM OrderItems") == 1);
        assertEquals("[" + rice.getId() + "|3|600|ORD1]",
                table("SELECT product_id, units, productPrice, order_id FROM OrderItems").toString());

        // Completing sends the order to the server, where it appears with state "u", the same
        // delivery date and quantity 3.
        click(root, R.id.lytCompleteOrder);
        yes();
        idleUntil("order on server", () -> {
            try {
                return serverOrder("ORD1") != null;
            } catch (Exception e) {
                return false;
            }
        });
        JsonObject order = serverOrder("ORD1");
        assertEquals("2030-01-15", order.get("date_of_delivery").getAsString());
        assertEquals("u", order.get("state").getAsString());
        JsonObject item = order.getAsJsonArray("items").get(0).getAsJsonObject();
        assertEquals(rice.getId(), item.get("product_id").getAsString());
        assertEquals(3.0, item.get("quantity").getAsDouble(), 0.001);
        // The screen finishes once the order has been sent.
        idleUntil("finished", screen::isFinishing);

        // The push goes to the topic this shop's log-in subscribed to.
        String message = "ORD1 received by Jane Owner" + businesses;
        // The expected message text ends with the businesses value; the wait ends when a captured
        // FCM message contains it.
        idleUntil("order push", () -> server.fcmMessages().toString().contains(message));
        // Reads the "to" field of the first captured message carrying that text.
        String to = server.fcmMessages().stream().filter(m -> m.toString().contains(message)).findFirst().get()
                .getAsJsonObject("body").get("to").getAsString();
        assertEquals("/topics/Shop_" + businesses, to);
        // The same topic must be among the app's subscribed topics.
        assertTrue(FirebaseMessaging.getInstance().subscribedTopics().contains("Shop_" + businesses));
    }
}
