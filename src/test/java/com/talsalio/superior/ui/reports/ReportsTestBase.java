package com.talsalio.superior.ui.reports;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talsalio.superior.R;
import com.talsalio.superior.api.RetrofitProvider;
import com.talsalio.superior.models.BasicProduct;
import com.talsalio.superior.models.Customer;
import com.talsalio.superior.models.Purchase;
import com.talsalio.superior.models.PurchaseItemParticulars;
import com.talsalio.superior.models.PurchasePayment;
import com.talsalio.superior.models.ReceiptParticular;
import com.talsalio.superior.models.ReceiptPayment;
import com.talsalio.superior.models.Receipts;
import com.talsalio.superior.models.Supplier;
import com.talsalio.superior.ui.MainActivityDash;
import com.talsalio.superior.utils.IdGenerator;
import com.talsalio.superior.utils.Prefs;
import com.talsalio.superior.utils.SyncManager;
import com.talsalio.superior.utils.SyncTestBase;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;


import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The report tests' shared setup: a logged-in owner whose shop sold and bought through the app (kept in Room
 * and pushed by the app's SyncManager), so the server computes every report from them; the report screens
 * are opened from the reports menu as a user reaches them.
 */
public abstract class ReportsTestBase extends SyncTestBase {
    /** Paths of the GET requests the app sent (recorded on the way to the server). */
    protected List<String> gets;
    protected BasicProduct sugar;
    protected Customer mary;
    protected MainActivityDash dash;

    /**
     * Logs in, then sells and buys through Room and pushes it with the SyncManager: today 2 x Sugar at 150
     * cash to Mary and 1 x Sugar at 150 by M-Pesa (QX12) to a walk-in; yesterday 1 x Sugar at 150 cash;
     * today 10 x Sugar bought at 100 from Bidco.
     */
    protected void sellAndBuy() throws Exception {
        logIn();
        String t = token();
        sugar = serverProduct("Sugar 1kg", "150", 20);
        mary = api().saveCustomer(t, new Customer(null, "Mary Wanjiku", "0722000111", "", "S"), "v1").execute().body();
        String supplierId = IdGenerator.getInstance().generateUniqueId(1);
        api().saveSupplier(t, new Supplier(supplierId, "Bidco", "Thika", "0733000222", "s@bidco.test"), "v1").execute();
        String main = Prefs.getLocationId(app);
        // The dashboard pulls the server's products into Room (the sold lines refer to them).
        dash = Robolectric.buildActivity(MainActivityDash.class).setup().get();
        idleUntil("the pull", () -> count("Products") > 0);
        sale(new Date(), "2", mary.getId(), "c", "");
        sale(new Date(), "1", null, "m", "QX12");
        sale(new Date(System.currentTimeMillis() - 86400000L), "1", null, "c", "");
        String purchase = IdGenerator.getInstance().generateUniqueId(1);
        onIo(() -> {
            db().getPurchaseDao().insertPurchase(new Purchase(purchase, today(), today(), "n/a", supplierId, "Bidco", main, "Main", false, true));
            db().getPurchaseItemDao().insertPurchaseItem(new PurchaseItemParticulars(IdGenerator.getInstance().generateUniqueId(1),
                    purchase, "Sugar 1kg", sugar.getId(), "none", "none", "10", 100, 150, 140));
            db().getPurchasePaymentDao().insert(new PurchasePayment(IdGenerator.getInstance().generateUniqueId(1), purchase, "c", 1000f, ""));
            return null;
        });
        ArrayList<String> statuses = new ArrayList<>();
        SyncManager.getInstance(app).observeStatus().subscribe(statuses::addAll);
        idleUntil("the sync", () -> !statuses.isEmpty() && count("Receipts WHERE synch_status = 0") == 0);
        gets = recordRequests("GET");
    }

    private void sale(Date when, String units, String customer, String method, String transaction) throws Exception {
        String id = IdGenerator.getInstance().generateUniqueId(1);
        double amount = Double.parseDouble(units) * 150;
        String location = Prefs.getLocationId(app);
        onIo(() -> {
            db().getReceiptDao().insertReceipt(new Receipts(id, new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZ").format(when),
                    null, new SimpleDateFormat("yyyy-MM-dd").format(when), customer));
            db().getReceiptParticularDao().insertParticular(new ReceiptParticular(IdGenerator.getInstance().generateUniqueId(1),
                    sugar.getId(), location, units, "150", id, null, null));
            db().getReceiptPaymentDao().insert(new ReceiptPayment(IdGenerator.getInstance().generateUniqueId(1), method, id,
                    String.valueOf(amount), transaction));
            return null;
        });
    }

    /** Opens the reports menu and taps the row with this name; returns the report screen it starts, set up. */
    @SuppressWarnings("unchecked")
    protected <A extends Activity> A openReport(String name) throws Exception {
        ReportsActivity menu = Robolectric.buildActivity(ReportsActivity.class).setup().get();
        RecyclerView list = menu.findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 20000);
        View row = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), name)) {
                row = list.getChildAt(i);
            }
        }
        assertNotNull("row " + name, row);
        row.performClick();
        Intent started = shadowOf(menu).getNextStartedActivity();
        assertNotNull("started by " + name, started);
        return (A) Robolectric.buildActivity((Class<A>) Class.forName(started.getComponent().getClassName()), started)
                .setup().get();
    }

    protected static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Whether the screen's list (recyclerView) shows this text in one of its rows. */
    protected static boolean listShows(Activity activity, String text) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        return shows(list, text);
    }

    /** Picks a custom range in the period dialog (two date pickers) and presses OK. */
    protected static void pickCustomRange(Activity activity, int fromDaysAgo, int toDaysAgo) {
        pickPeriod(activity, "Custom...");
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        java.util.Calendar from = java.util.Calendar.getInstance();
        from.add(java.util.Calendar.DATE, -fromDaysAgo);
        java.util.Calendar to = java.util.Calendar.getInstance();
        to.add(java.util.Calendar.DATE, -toDaysAgo);
        ((android.widget.DatePicker) dialog.findViewById(R.id.startDate)).updateDate(from.get(java.util.Calendar.YEAR),
                from.get(java.util.Calendar.MONTH), from.get(java.util.Calendar.DAY_OF_MONTH));
        ((android.widget.DatePicker) dialog.findViewById(R.id.endDate)).updateDate(to.get(java.util.Calendar.YEAR),
                to.get(java.util.Calendar.MONTH), to.get(java.util.Calendar.DAY_OF_MONTH));
        dialog.findViewById(R.id.btnOk).performClick();
    }

    /** Breaks the stored token's signature: the server answers every report with 401. */
    protected void loseAccess() {
        Prefs.setToken(app, token() + "x");
    }

    /** Points the app at a server that is gone: every call fails to connect. */
    protected void goOffline() {
        stubserver.SuperiorServer gone = stubserver.SuperiorServer.start(0);
        gone.stop();
        System.setProperty("superior.api.url", gone.baseUrl());
        RetrofitProvider.resetClient();
    }

    /** Last month's first and last day. */
    protected static String[] lastMonth() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.set(java.util.Calendar.DAY_OF_MONTH, 1);
        c.add(java.util.Calendar.MONTH, -1);
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        String first = f.format(c.getTime());
        c.set(java.util.Calendar.DAY_OF_MONTH, c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH));
        return new String[]{first, f.format(c.getTime())};
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Waits until the screen's total shows this amount (en-KE currency, as the screens format it). */
    protected static void awaitTotal(Activity activity, int id, String amount) throws InterruptedException {
        idleUntil("total " + amount, () -> text(activity, id).replaceAll("[^0-9.,]", "").equals(amount));
    }

    /** Picks a period in the screen's period spinner as a user does. */
    protected static void pickPeriod(Activity activity, String period) {
        Spinner spinner = activity.findViewById(R.id.sp_date);
        for (int i = 0; i < spinner.getCount(); i++) {
            if (period.equals(spinner.getItemAtPosition(i))) {
                spinner.setSelection(i);
            }
        }
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    protected static String day(int daysAgo) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - daysAgo * 86400000L));
    }

    /** The last GET the app sent whose path starts with this prefix. */
    protected String lastGet(String prefix) {
        synchronized (gets) {
            for (int i = gets.size() - 1; i >= 0; i--) {
                if (gets.get(i).startsWith(prefix)) {
                    return gets.get(i);
                }
            }
        }
        return null;
    }

    /** How many times the app sent a GET with this path. */
    protected int sent(String path) {
        synchronized (gets) {
            return Collections.frequency(gets, path);
        }
    }

}
