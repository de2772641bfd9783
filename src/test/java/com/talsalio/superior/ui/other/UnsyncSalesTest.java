/*
 * Robolectric tests for unsynchronised sales, covering the dashboard menu list, the sync alert
 * with its three buttons, the empty list and the offline path. The sales helper saves a product to
 * the server and then writes four local receipts straight into Room. Only receipts that are still
 * unsynced and have a payment row are expected to appear or be uploaded. Every test that needs
 * data calls logIn before sales, because sales reads the token and location id from Prefs.
 */
package com.talsalio.superior.ui.other;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talsalio.superior.R;
import com.talsalio.superior.models.BasicProduct;
import com.talsalio.superior.models.Products;
import com.talsalio.superior.models.ReceiptParticular;
import com.talsalio.superior.models.ReceiptPayment;
import com.talsalio.superior.models.Receipts;
import com.talsalio.superior.models.SalesResult;
import com.talsalio.superior.testing.AppTestBase;
import com.talsalio.superior.ui.MainActivityDash;
import com.talsalio.superior.utils.Prefs;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UnsyncSalesTest extends AppTestBase {
    /** Unsynced paid sales S1 (2 x 150) and S2 (1 x 80), an unsynced sale with no payment yet and a synced one. */
    private void sales() throws Exception {
        // The product is saved on the server first and must succeed, so that the sales uploaded
        // later point to a product the server knows.
        assertTrue(api().saveProduct(Prefs.getToken(app), new BasicProduct("p1", "Sugar 1kg", "120", "150", "140", 1, 100),
                "v1").execute().isSuccessful());
        // now carries a time and zone offset and today only the date, and the Receipts constructor
        // takes both.
        String now = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZ").format(new Date());
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // All Room writes run inside onIo; the block returns null because it must hand back a
        // value.
        onIo(() -> {
            Products sugar = new Products();
            sugar.setId("p1");
            sugar.setName("Sugar 1kg");
            db().getProductDao().insertProducts(Collections.singletonList(sugar));
            // Each row is receipt id, quantity, unit price and paid amount. A null paid amount
            // means no payment row, so S3 is unsynced but unpaid, and S1's 300 is its 2 x 150.
            String[][] sales = {{"S1", "2", "150", "300"}, {"S2", "1", "80", "80"}, {"S3", "1", "50", null}, {"S4", "1", "70", "70"}};
            for (String[] sale : sales) {
                Receipts receipt = new Receipts(sale[0], now, today);
                // Only S4 is marked synced, which leaves S1, S2 and S3 unsynced.
                receipt.setSynchStatus(sale[0].equals("S4"));
                db().getReceiptDao().insertReceipt(receipt);
                // Each receipt gets one line item for product p1, with an id made by prefixing "i"
                // to the receipt id.
                db().getReceiptParticularDao().insertParticular(new ReceiptParticular("i" + sale[0], "p1", Prefs.getLocationId(app),
                        sale[1], sale[2], sale[0], null, null));
                // Skipping the payment for S3 is what keeps it out of the list and out of the
                // upload.
                if (sale[3] != null) {
                    db().getReceiptPaymentDao().insert(new ReceiptPayment("pay" + sale[0], "c", sale[0], sale[3], ""));
                }
            }
            return null;
        });
    }

    /**
     * Reads the visible rows of the sales list as "name | amount" strings.
     */
    private static List<String> rows(UnsyncSalesActivity screen) {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // measure and layout on a fixed 1000 x 3000 box make the RecyclerView create child views.
        // Only rows laid out inside that box are counted.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.name)).getText() + " | " + ((TextView) row.findViewById(R.id.amount)).getText());
        }
        return rows;
    }

    @Test
    public void dashboardMenuListsTheUnsyncedPaidSalesWithTheirTotals() throws Exception {
        logIn();
        sales();
        MainActivityDash dash = Robolectric.buildActivity(MainActivityDash.class).setup().get();
        settle(200);
        // The empty loop drains screens the dashboard started on its own, so Screens.next below
        // returns the unsynced-sales screen.
        while (shadowOf(dash).getNextStartedActivity() != null) {
            // screens the dashboard opened on its own
        }
        shadowOf(dash).clickMenuItem(R.id.action_view_unsyn);
        UnsyncSalesActivity screen = Screens.next(dash);
        // The list fills in the background, so the test polls until two rows exist and the second
        // shows 80.
        idleUntil("sales listed", () -> rows(screen).size() == 2 && rows(screen).get(1).contains("80"));
        // Only S1 (2 x 150 = Ksh300.00) and S2 (Ksh80.00) are listed. S3 has no payment and S4 is
        // already synced.
        assertEquals(java.util.Arrays.asList("1. Receipt No: S1 | Ksh300.00", "2. Receipt No: S2 | Ksh80.00"), rows(screen));
        assertEquals(View.GONE, screen.findViewById(R.id.txtUnavailable).getVisibility());
    }

    @Test
    public void syncAlertLaterViewAndYes() throws Exception {
        logIn();
        sales();
        // The intent carries the same extras the dashboard would send, and the count "3" is echoed
        // word for word in the alert message.
        Intent fromDashboard = new Intent(app, AlertActivity.class).putExtra("alert_type", "sync").putExtra("unsync_count", "3");

        AlertActivity later = Robolectric.buildActivity(AlertActivity.class, fromDashboard).setup().get();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Your have 3 unsynchronized sale record(s). Do you want to Synchronize now?", shadowOf(alert).getMessage().toString());
        // The negative button means later, so the activity finishes and starts nothing.
        alert.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle(50);
        assertTrue(later.isFinishing());
        assertNull(shadowOf(later).getNextStartedActivity());

        AlertActivity view = Robolectric.buildActivity(AlertActivity.class, fromDashboard).setup().get();
        // The neutral button finishes the alert and opens the unsynced-sales list.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        settle(50);
        assertTrue(view.isFinishing());
        assertEquals(UnsyncSalesActivity.class, Screens.next(view).getClass());

        AlertActivity yes = Robolectric.buildActivity(AlertActivity.class, fromDashboard).setup().get();
        // The positive button syncs, and the activity finishes only after the upload completes.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil("synchronised", yes::isFinishing);
        assertEquals("Your vidduka sales synchronized successfully", ShadowToast.getTextOfLatestToast());
        List<String> onServer = new ArrayList<>();
        for (SalesResult sale : api().getSalesList(Prefs.getToken(app)).execute().body()) {
            onServer.add(sale.getId());
        }
        // Sorted because the server's order is not relied on; only S1 and S2, the unsynced paid
        // receipts, should be there.
        Collections.sort(onServer);
        assertEquals(java.util.Arrays.asList("S1", "S2"), onServer);
        // S3 stays unsynced locally, since it had no payment and was not uploaded.
        List<Receipts> unsynced = onIo(() -> db().getReceiptDao().findReceiptsBySynchStatus(false));
        assertEquals(1, unsynced.size());
        assertEquals("S3", unsynced.get(0).getId());
    }

    @Test
    public void withEverythingSyncedTheListSaysSo() throws Exception {
        // No logIn and no sales here, so the database has no unsynced receipts and the screen must
        // show its empty-state text.
        UnsyncSalesActivity screen = Robolectric.buildActivity(UnsyncSalesActivity.class).setup().get();
        idleUntil("empty list", () -> screen.findViewById(R.id.txtUnavailable).getVisibility() == View.VISIBLE);
        assertEquals("All sales are synchronized.", ((TextView) screen.findViewById(R.id.txtUnavailable)).getText().toString());
    }

    @Test
    public void offlineTheSyncAlertOffersRetryInstead() throws Exception {
        logIn();
        sales();
        android.net.ConnectivityManager connectivity = (android.net.ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // With no active network, pressing the positive button must show a second alert instead of
        // syncing.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        AlertActivity alert = Robolectric.buildActivity(AlertActivity.class,
                new Intent(app, AlertActivity.class).putExtra("alert_type", "sync").putExtra("unsync_count", "3")).setup().get();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(200);
        AlertDialog offline = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Your have no active Internet Connection to synchronize your sales.Kindy connect and retry .",
                shadowOf(offline).getMessage().toString());
        assertTrue(offline.isShowing());
        // All three unsynced receipts (S1, S2, S3) are still unsynced, so nothing was uploaded.
        assertEquals(3, (int) onIo(() -> db().getReceiptDao().findReceiptsBySynchStatus(false).size()));
        // Dismissing the offline alert with its negative button closes the whole alert activity.
        offline.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle(50);
        assertTrue(alert.isFinishing());
    }
}
