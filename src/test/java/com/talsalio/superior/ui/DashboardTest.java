/*
 * Drives the main dashboard after a log-in, checking the counts, totals, menu targets, sync badge
 * and update prompt. Tests that seed receipts and payments in the local database do so before
 * calling openDashboard, so the screen loads with those rows already in place. Badge text is read
 * by reflection from a field named text on the drawable.
 */
package com.talsalio.superior.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.LayerDrawable;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.talsalio.superior.R;
import com.talsalio.superior.Screen;
import com.talsalio.superior.models.ReceiptPayment;
import com.talsalio.superior.models.Receipts;
import com.talsalio.superior.testing.AppTestBase;
import com.talsalio.superior.ui.cashdrawer.CashDrawerActivity;
import com.talsalio.superior.ui.credit.DebtorsListActivity;
import com.talsalio.superior.ui.customer.CustomerFragment;
import com.talsalio.superior.ui.expenses.ExpenseActivity;
import com.talsalio.superior.ui.notifications.NotificationsGroupActivity;
import com.talsalio.superior.ui.orders.OrdersListActivity;
import com.talsalio.superior.ui.other.Manage;
import com.talsalio.superior.ui.other.UnsyncSalesActivity;
import com.talsalio.superior.ui.products.AddProduct;
import com.talsalio.superior.ui.purchases.PurchasesListActivity;
import com.talsalio.superior.ui.reports.BusinessInsightsFragment;
import com.talsalio.superior.ui.reports.ReportsActivity;
import com.talsalio.superior.ui.returns.AllReceiptsFragment;
import com.talsalio.superior.ui.sales.AddSaleProductsActivity;
import com.talsalio.superior.ui.sales.AllSalesActivity;
import com.talsalio.superior.ui.sales.SalesSummaryFragment;
import com.talsalio.superior.ui.auth.LoadWebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DashboardTest extends AppTestBase {
    /**
     * Day-only pattern matching the local_date column: sale writes it, and the first test queries
     * it back for the new receipt.
     */
    private static final SimpleDateFormat DAY = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Logs in, waits, then casts the screen Screen.launch returns; the cast fails here if the
     * log-in does not lead to the dashboard.
     */
    private MainActivityDash openDashboard() throws Exception {
        logIn();
        settle(200);
        MainActivityDash dash = (MainActivityDash) Screen.launch(app);
        settle(300);
        return dash;
    }

    /**
     * Inserts one receipt for the given day, with a full timestamp carrying the zone offset and a
     * local date from DAY, plus one payment per amount given. With no amounts the receipt has no
     * payments, which the tests count as an incomplete sale.
     */
    private void sale(String id, Date day, String... payments) throws Exception {
        onIo(() -> {
            db().getReceiptDao().insertReceipt(new Receipts(id, new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZ").format(day), DAY.format(day)));
            for (int i = 0; i < payments.length; i++) {
                // Payment ids are the receipt id plus the index, as r1-0 and r1-1; the first
                // payment is cash and any later one mpesa.
                db().getReceiptPaymentDao().insert(new ReceiptPayment(id + "-" + i, i == 0 ? "cash" : "mpesa", id, payments[i], ""));
            }
            return null;
        });
    }

    /**
     * Reads a field declared on the object's own runtime class, bypassing access checks;
     * getDeclaredField does not search superclasses, so an inherited field throws
     * NoSuchFieldException.
     */
    private static Object field(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    @Test
    public void todaysReceiptsShowCompletedAndIncompleteCountsAndTheTotal() throws Exception {
        // 24 hours back, so r0 belongs to the previous day and must stay out of today's figures.
        Date yesterday = new Date(System.currentTimeMillis() - 24L * 3600 * 1000);
        sale("r1", new Date(), "100", "50.5");
        sale("r2", new Date());
        sale("r0", yesterday, "999");
        MainActivityDash dash = openDashboard();

        assertEquals("Shop " + businesses + " POS", dash.getSupportActionBar().getTitle().toString());
        // Only r1 and r2 are from today, giving 02 receipts.
        idleUntil("summary", () -> "02".equals(((TextView) dash.findViewById(R.id.receipt_no)).getText().toString()));
        // r1's payments 100 and 50.5 sum to 150.50 and r2 adds nothing; any no-break space the
        // currency format puts after the symbol is removed before comparing.
        assertEquals("Ksh150.50", ((TextView) dash.findViewById(R.id.total_cost)).getText().toString().replace("\u00a0", ""));
        // r1 has payments and counts as complete, r2 has none and counts as incomplete, so each
        // badge shows 01.
        assertEquals("01", field(((android.widget.ImageView) dash.findViewById(R.id.imageview_total_complete_sales)).getDrawable(), "text"));
        assertEquals("01", field(((android.widget.ImageView) dash.findViewById(R.id.total_incomplete_sales)).getDrawable(), "text"));
        assertEquals(2, ((androidx.recyclerview.widget.RecyclerView) dash.findViewById(R.id.recyclerViewSales)).getAdapter().getItemCount());

        dash.findViewById(R.id.fab_new_sale).performClick();
        Intent[] sale = new Intent[1];
        // One-element array so the lambda can hand out the captured intent; the wait ends once the
        // button has started an activity.
        idleUntil("new sale", () -> (sale[0] = shadowOf(dash).getNextStartedActivity()) != null);
        assertEquals(AddSaleProductsActivity.class.getName(), sale[0].getComponent().getClassName());
        // The receipt number passed to the sale screen must already exist as a row dated today.
        assertEquals(1, number("SELECT count(*) FROM Receipts WHERE id = ? AND local_date = ?",
                sale[0].getStringExtra("receipt_no"), DAY.format(new Date())));
    }

    @Test
    public void drawerAndMenuItemsOpenTheScreensTheyName() throws Exception {
        MainActivityDash dash = openDashboard();
        // Nothing is seeded here, so the no-sale card shows and the total reads Ksh 0 with a plain
        // space.
        assertEquals(View.VISIBLE, dash.findViewById(R.id.crd_no_sale).getVisibility());
        assertEquals("Ksh 0", ((TextView) dash.findViewById(R.id.total_cost)).getText().toString());
        Menu drawer = ((NavigationView) dash.findViewById(R.id.nav_view)).getMenu();
        Menu options = ((Toolbar) dash.findViewById(R.id.toolbar)).getMenu();
        // Each row holds the menu, the item id and the screen it should open: an activity class is
        // checked through the next started intent, a fragment class through what fills
        // R.id.content.
        Object[][] items = {
                {drawer, R.id.nav_allsales, AllSalesActivity.class},
                {drawer, R.id.nav_customers, CustomerFragment.class},
                {drawer, R.id.nav_expenses, ExpenseActivity.class},
                {drawer, R.id.nav_credit_sales, DebtorsListActivity.class},
                {drawer, R.id.nav_daily_report, SalesSummaryFragment.class},
                {drawer, R.id.nav_about, AboutApp.class},
                {drawer, R.id.nav_newpurchase, PurchasesListActivity.class},
                {drawer, R.id.nav_order, OrdersListActivity.class},
                {drawer, R.id.nav_add_products, AddProduct.class},
                {drawer, R.id.nav_cashdrawer, CashDrawerActivity.class},
                {drawer, R.id.nav_notification, NotificationsGroupActivity.class},
                {drawer, R.id.nav_dashboard, BusinessInsightsFragment.class},
                {drawer, R.id.nav_manage, Manage.class},
                {drawer, R.id.nav_reports, ReportsActivity.class},
                {drawer, R.id.nav_privacy, LoadWebActivity.class},
                {options, R.id.ic_group, NotificationsGroupActivity.class},
                {options, R.id.action_about, AboutApp.class},
                {options, R.id.action_view_unsyn, UnsyncSalesActivity.class},
                {options, R.id.action_record_return, AllReceiptsFragment.class},
                {options, R.id.action_credit_sales, DebtorsListActivity.class},
                {options, R.id.print_all_sales, com.talsalio.superior.ui.other.AllSalesReceipts.class},
        };
        for (Object[] item : items) {
            // Resource name of the item, used as the assertion message so a failure names the menu
            // entry.
            String name = dash.getResources().getResourceEntryName((Integer) item[1]);
            ((Menu) item[0]).performIdentifierAction((Integer) item[1], 0);
            settle(50);
            Class<?> expected = (Class<?>) item[2];
            if (Activity.class.isAssignableFrom(expected)) {
                Intent intent = shadowOf(dash).getNextStartedActivity();
                // A missing intent compares null with the expected class name, so the assertion
                // fails with the item name instead of a NullPointerException.
                assertEquals(name, expected.getName(), intent == null ? null : intent.getComponent().getClassName());
                // Building the started activity runs its setup, so each target screen must also
                // open without error.
                Robolectric.buildActivity(expected.asSubclass(Activity.class), intent).setup();
                settle(50);
            } else {
                Fragment shown = dash.getSupportFragmentManager().findFragmentById(R.id.content);
                assertEquals(name, expected, shown.getClass());
            }
        }
        // Returns has no screen yet and only shows a toast.
        drawer.performIdentifierAction(R.id.nav_returns, 0);
        assertEquals("Coming soon.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theSyncIconCountsUnsyncedSalesThatHavePayments() throws Exception {
        sale("u1", new Date(), "10");
        sale("u2", new Date(), "20");
        sale("u3", new Date());
        MainActivityDash dash = openDashboard();
        Menu options = ((Toolbar) dash.findViewById(R.id.toolbar)).getMenu();
        // u1 and u2 have payments and u3 has none, so the badge should read 2; invalidating the
        // menu on each check rebuilds it with the latest count.
        idleUntil("badge", () -> {
            dash.invalidateOptionsMenu();
            try {
                LayerDrawable icon = (LayerDrawable) options.findItem(R.id.action_sync_data).getIcon();
                return "2".equals(field(icon.findDrawableByLayerId(R.id.ic_group_sync_count), "text"));
            } catch (Exception e) {
                // Any failure reading the icon, such as a missing layer or a drawable that is not
                // a LayerDrawable, counts as not ready yet.
                return false;
            }
        });
    }

    @Test
    public void aNewerVersionOnRemoteConfigAsksToUpdate() throws Exception {
        // Installed version code; publishing one higher makes the remote version newer.
        int installed = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode;
        MainActivityDash current = openDashboard();
        // Before publishing, no showing dialog with an accept button may be up.
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.bt_accept) != null);
        FirebaseRemoteConfig.publish("versioncode", String.valueOf(installed + 1));
        // The finally block clears the published value so later tests start without the newer
        // version.
        try {
            // A fresh launch reads the published version and shows the update dialog.
            MainActivityDash dash = (MainActivityDash) Screen.launch(app);
            Dialog update = ShadowDialog.getLatestDialog();
            assertTrue(update.isShowing());
            update.findViewById(R.id.bt_accept).performClick();
            Intent store = shadowOf(dash).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals("market://details?id=com.talsalio.superior", store.getDataString());
            // Declining the update closes the dashboard.
            update.findViewById(R.id.bt_decline).performClick();
            assertTrue(dash.isFinishing());
        } finally {
            FirebaseRemoteConfig.publish("versioncode", null);
        }
    }
}
