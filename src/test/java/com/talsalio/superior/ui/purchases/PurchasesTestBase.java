/*
 * Shared setup and helpers for the purchase tests. setUpShop logs in, saves a product and a
 * supplier on the server and runs the app's sync. It records the token, the ids and the first
 * location in fields that the other helpers and the tests read. storePurchase and addLine write
 * purchases and their lines straight into Room, and purchase, items and payments read them back.
 * Time advances only through pass, which steps the main looper in slices; await and the screen
 * helpers build on it.
 */
package com.talsalio.superior.ui.purchases;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talsalio.superior.models.BasicProduct;
import com.talsalio.superior.models.MyStock;
import com.talsalio.superior.models.Purchase;
import com.talsalio.superior.models.PurchaseItemParticulars;
import com.talsalio.superior.models.Supplier;
import com.talsalio.superior.testing.AppTestBase;
import com.talsalio.superior.utils.Prefs;
import com.talsalio.superior.utils.SyncManager3;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A logged-in shop with one product (cost 80, retail 100) and one supplier, pulled into the app by its own sync. */
public abstract class PurchasesTestBase extends AppTestBase {
    /**
     * Set by setUpShop and null until it has run, so tests call it before any helper that reads
     * these fields.
     */
    protected String token;
    protected String productId;
    protected String supplierId;
    protected String locationId;

    protected void setUpShop() throws Exception {
        logIn();
        token = Prefs.getToken(app);
        // Saved with the prices 80, 100 and 90; addLine reuses the Sugar name for its lines.
        productId = api().saveProduct(token, new BasicProduct(null, "Sugar", "80", "100", "90", 0, 0), "v1").execute().body().getId();
        supplierId = api().saveSupplier(token, new Supplier("", "Acme Traders", "Main St", "0700111222", "acme@shop.test"), "v1").execute().body().getId();
        onIo(() -> SyncManager3.init(api(), Runnable::run, app).syncAll());
        // Read after the sync, straight from the server; the first listed location becomes the one
        // used.
        locationId = api().getLocations(token).execute().body().get(0).getId();
    }

    /** A stored purchase (its day given as yyyy-MM-dd) with one line of the product. */
    protected String storePurchase(String date, String units, double cost, boolean located, boolean complete) throws Exception {
        // A 1 prefix on the nanosecond clock keeps purchase ids distinct within a run; lines use a
        // 2 prefix, so the two kinds never share an id.
        String id = "1" + System.nanoTime();
        onIo(() -> {
            // The located flag sets supplier and location together or leaves both null; the
            // timestamp is noon at offset +0000 on the given day.
            db().getPurchaseDao().insertPurchase(new Purchase(id, date, date + "T12:00:00+0000", "n/a",
                    located ? supplierId : null, null, located ? locationId : null, null, false, complete));
            return null;
        });
        addLine(id, units, cost);
        return id;
    }

    protected String addLine(String purchaseId, String units, double cost) throws Exception {
        String id = "2" + System.nanoTime();
        onIo(() -> {
            db().getPurchaseItemDao().insertPurchaseItem(new PurchaseItemParticulars(id, purchaseId, "Sugar",
                    productId, "", "", units, cost, 100, 90));
            return null;
        });
        return id;
    }

    protected static String today() {
        // ISO date in the JVM's default time zone, in the yyyy-MM-dd form that storePurchase
        // expects.
        return java.time.LocalDate.now().toString();
    }

    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // Each start is followed by 100 ms of looper time, so work posted from onCreate and
        // onResume runs first.
        pass(100);
        return activity;
    }

    /** Starts the screen the given one asked for, with the intent it passed. */
    protected <T extends Activity> T startNext(Activity from, Class<T> type) {
        // Removes the start from the queue, so each call sees the next screen started.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from, next);
        assertTrue(next.getComponent().getClassName(), next.getComponent().getClassName().equals(type.getName()));
        return start(type, next);
    }

    /** Lets time pass on the main looper (animations, posted work) while background work runs. */
    protected static void pass(long millis) {
        // Runs in 20 ms slices, rounding up: pass(50) steps t = 0, 20, 40, which is three slices
        // or 60 ms of looper time. The 5 ms real sleep in each slice gives background threads a
        // chance to post their results.
        for (long t = 0; t < millis; t += 20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected interface Check {
        boolean holds() throws Exception;
    }

    protected static void await(String what, Check condition) throws Exception {
        // A 20 second wall-clock deadline; the condition is checked before each wait, so one that
        // already holds returns without passing any time.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.holds()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            pass(40);
        }
    }

    /**
     * Lays the list out at a fixed 1080 by 4000 size so that rows exist as views;
     * findViewByPosition returns null for a row that is not laid out.
     */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    protected static int rows(RecyclerView list) {
        // Counts the adapter's items, not laid-out rows, so no layout is needed and an unset
        // adapter counts as zero.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    protected Purchase purchase(String id) throws Exception {
        return onIo(() -> db().getPurchaseDao().getPurchase(id));
    }

    protected java.util.List<PurchaseItemParticulars> items(String id) throws Exception {
        return onIo(() -> db().getPurchaseItemDao().getPurchaseItemsByPurchaseId(id));
    }

    protected java.util.List<com.talsalio.superior.models.PurchasePayment> payments(String id) throws Exception {
        return onIo(() -> db().getPurchasePaymentDao().getByPurchaseId(id));
    }

    protected static void type(Activity screen, int id, String value) {
        ((TextView) screen.findViewById(id)).setText(value);
    }

    protected static void type(View root, int id, String value) {
        ((TextView) root.findViewById(id)).setText(value);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Picks the item with the given title in the popup menu shown last. */
    protected void pickPopupItem(String title) {
        // Takes the popup shown last, so this must follow the action that opened the menu.
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertNotNull("no popup menu shown", popup);
        ListView list = findList(popup.getContentView());
        // Matches entries by their adapter item's toString; the click passes a null view with the
        // index as both position and id, then lets 100 ms pass.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i).toString().equals(title)) {
                list.performItemClick(null, i, i);
                pass(100);
                return;
            }
        }
        throw new AssertionError("no menu item " + title);
    }

    /**
     * Depth-first search for the first ListView under view, returning null when there is none.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    protected double serverStock() throws Exception {
        // Scans the server's stock for the shop's product and parses its total; returns 0 when the
        // product has no stock entry.
        for (MyStock stock : api().getStock(token).execute().body()) {
            if (stock.getProduct().getId().equals(productId)) return Double.parseDouble(stock.getTotal());
        }
        return 0;
    }
}
