package com.talsalio.superior.ui.stock;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.talsalio.superior.R;
import com.talsalio.superior.testing.ScreenTestBase;
import com.talsalio.superior.ui.shoplocations.ListLocationsActivity;
import com.talsalio.superior.utils.SyncManager3;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;



import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers for the stock tests: a logged-in business with a second shop and stocked products on the
 * server (pulled into Room by the app's own sync), the screens one opens from another, rows, dialogs
 * and menus.
 */
public abstract class StockTestBase extends ScreenTestBase {
    protected static final String STORE = "Town Store";
    protected String mainShop;

    /** Logs in and adds the second shop on the server; products come with {@link #product}. */
    protected void shop() throws Exception {
        logIn();
        mainShop = "Shop " + businesses + " Main Shop";
        call("POST", "v1/location", "{\"name\":\"" + STORE + "\",\"type\":\"shop\"}");
    }

    /** A product on the server with the given units at the main shop; returns its id. */
    protected String product(String name, int units, int minimum) throws Exception {
        JsonObject p = call("POST", "v1/product", "{\"name\":\"" + name + "\",\"purchase_price\":40,\"retail_price\":50,"
                + "\"wholesale_price\":45,\"minimum_required\":" + minimum + ",\"stock\":" + units + "}").getAsJsonObject();
        return p.get("id").getAsString();
    }

    /** The app's own pull of products, locations and stock into Room. */
    protected void pull() throws Exception {
        onIo(() -> SyncManager3.init(api(), Runnable::run, app).syncAll());
    }

    /** The app's sync, as the dashboard starts it: unsynced local work up, the server's lists down. */
    protected void sync() throws Exception {
        java.util.concurrent.atomic.AtomicReference<Object> done = new java.util.concurrent.atomic.AtomicReference<>();
        com.talsalio.superior.utils.SyncManager.getInstance(app).observeStatus().subscribe(done::set, done::set);
        long end = System.currentTimeMillis() + 30000;
        while (done.get() == null && System.currentTimeMillis() < end) {
            settle(20);
        }
        assertTrue("sync: " + done.get(), done.get() instanceof java.util.List);
    }

    /** The units of the product the server holds at the named location. */
    protected double level(String productId, String location) throws Exception {
        for (JsonElement e : call("GET", "v1/stock", null).getAsJsonArray()) {
            JsonObject s = e.getAsJsonObject();
            if (s.getAsJsonObject("product").get("id").getAsString().equals(productId)) {
                for (JsonElement l : s.getAsJsonArray("locations")) {
                    if (l.getAsJsonObject().get("name").getAsString().equals(location)) {
                        return l.getAsJsonObject().get("total").getAsDouble();
                    }
                }
            }
        }
        fail("no stock of " + productId + " at " + location);
        return 0;
    }

    /** The stock tabs, opened as the dashboard's stock button opens them, once the stock has loaded. */
    protected StockSectionedActivity stockTabs() throws Exception {
        StockSectionedActivity stock = start(StockSectionedActivity.class, new Intent(app, StockSectionedActivity.class));
        idleUntil("stock", () -> stock.getStatusList().size() == 3);
        settle(200);
        return stock;
    }

    /** A product's stock per location, opened from its row in the stock tab that lists it (1 in, 2 out, 3 below reorder). */
    protected StockDetails stockDetails(int tab, String name) throws Exception {
        StockSectionedActivity stock = stockTabs();
        ((com.google.android.material.tabs.TabLayout) stock.findViewById(R.id.tab_layout)).getTabAt(tab).select();
        settle(200);
        androidx.viewpager2.widget.ViewPager2 pager = stock.findViewById(R.id.view_pager);
        androidx.fragment.app.Fragment page = stock.getSupportFragmentManager().findFragmentByTag("f" + pager.getAdapter().getItemId(tab));
        row(page.getView().findViewById(R.id.recyclerView), name).performClick();
        return follow(stock, StockDetails.class);
    }

    protected JsonArray inTransit() throws Exception {
        return call("GET", "v1/in_transit_transfers", null).getAsJsonArray();
    }

    private final java.util.List<ActivityController<?>> started = new java.util.ArrayList<>();

    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        lastController = c;
        started.add(c);
        return c.get();
    }

    /** Waits until the activity finishes itself, then ends it as the system would. */
    protected void closed(Activity a) throws Exception {
        idleUntil(a.getClass().getSimpleName() + " to close", a::isFinishing);
        for (ActivityController<?> c : started) {
            if (c.get() == a) {
                c.pause().stop().destroy();
            }
        }
    }

    /** Waits for the activity to start another one, then starts that one with the intent it was given. */
    protected <T extends Activity> T follow(Activity from, Class<T> expected) throws Exception {
        Intent next = started(from);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return start(expected, next);
    }

    /** The next intent the activity started (waiting for it), taken off the list. */
    protected Intent started(Activity from) throws Exception {
        idleUntil("a screen started from " + from.getClass().getSimpleName(),
                () -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /** Picks the named location in the location list the activity opened for a result, and hands it back. */
    protected void pickLocation(Activity from, String name) throws Exception {
        ListLocationsActivity list = follow(from, ListLocationsActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        idleUntil("locations", () -> rows(rows) > 0);
        row(rows, name).performClick();
        shadowOf(from).receiveResult(list.getIntent(), shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
