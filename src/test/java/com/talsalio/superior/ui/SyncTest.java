/*
 * Exercises sync from the drawer and the toolbar against the test server, starting from a
 * dashboard with one local customer in status N. The success test adds a server-only customer and
 * checks both directions; the failure test points the API at a port with nothing listening, walks
 * the alert screen's three buttons, and restores the URL before the retry.
 */
package com.talsalio.superior.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import android.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.navigation.NavigationView;
import com.talsalio.superior.R;
import com.talsalio.superior.Screen;
import com.talsalio.superior.api.RetrofitProvider;
import com.talsalio.superior.models.Customer;
import com.talsalio.superior.testing.AppTestBase;
import com.talsalio.superior.ui.other.AlertActivity;
import com.talsalio.superior.ui.other.UnsyncSalesActivity;
import com.talsalio.superior.utils.Prefs;

import org.junit.Test;

import java.net.ServerSocket;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.talsalio.superior.Screen.snackbar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SyncTest extends AppTestBase {
    /**
     * Inserts c-local with status N, which the tests treat as not yet pushed; it is added after
     * the dashboard has settled, so a sync has to carry it.
     */
    private MainActivityDash dashboardWithUnsyncedCustomer() throws Exception {
        logIn();
        settle(200);
        MainActivityDash dash = (MainActivityDash) Screen.launch(app);
        settle(500);
        onIo(() -> {
            db().getCustomerDao().insert(new Customer("c-local", "Ann Local", "0722000111", "", "N"));
            return null;
        });
        return dash;
    }

    /**
     * Wraps number for use in waits: a failing query gives -1, so a check such as == 0 stays false
     * instead of throwing.
     */
    private int customerRows(String sql, Object... args) {
        try {
            return (int) number(sql, args);
        } catch (Exception e) {
            return -1;
        }
    }

    @Test
    public void syncFromTheDrawerPushesLocalWorkPullsTheServersAndSaysSo() throws Exception {
        MainActivityDash dash = dashboardWithUnsyncedCustomer();
        assertTrue(api().saveCustomer(Prefs.getToken(app), new Customer("c-server", "Ben Server", "0722000222", "", "S"),
                "v1").execute().isSuccessful());

        ((NavigationView) dash.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_sync, 0);
        // A dialog is showing while the sync runs.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        idleUntil("success", () -> "Successfully Synchronised!".equals(snackbar(dash)));

        assertTrue(api().getCustomers(Prefs.getToken(app)).execute().body().stream()
                .anyMatch(c -> "Ann Local".equals(c.getName())));
        // No row is left in status N once the push has gone through.
        assertEquals(0, customerRows("SELECT count(*) FROM Customer WHERE status = 'N'"));
        // Ben Server exists only on the server, so this row can arrive only through the pull.
        idleUntil("pull", () -> customerRows("SELECT count(*) FROM Customer WHERE name = ?", "Ben Server") == 1);
    }

    @Test
    public void aFailedSyncFromTheMenuShowsTheAlertWithLaterViewAndRetry() throws Exception {
        MainActivityDash dash = dashboardWithUnsyncedCustomer();
        int closedPort;
        // Port 0 lets the system pick a free port; closing the socket at the end of the block
        // leaves that port with nothing listening.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // Only the port in the base URL changes; resetClient makes the next calls use the new URL.
        System.setProperty("superior.api.url", server.baseUrl().replace(":" + server.port() + "/", ":" + closedPort + "/"));
        RetrofitProvider.resetClient();

        ((Toolbar) dash.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_sync_data, 0);
        Intent[] alert = new Intent[1];
        idleUntil("failure", () -> (alert[0] = shadowOf(dash).getNextStartedActivity()) != null);
        assertEquals(AlertActivity.class.getName(), alert[0].getComponent().getClassName());
        assertTrue(snackbar(dash).startsWith("Failed!"));

        // Each button is tried on a fresh AlertActivity built from the same intent, since a click
        // can finish the screen; the negative button only finishes it.
        AlertActivity later = Robolectric.buildActivity(AlertActivity.class, alert[0]).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle(0);
        assertTrue(later.isFinishing());

        // The neutral button opens UnsyncSalesActivity to view the sales.
        AlertActivity view = Robolectric.buildActivity(AlertActivity.class, alert[0]).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        settle(0);
        assertEquals(UnsyncSalesActivity.class.getName(), Screen.next(view));

        // Back to the real server before the retry, so the positive button can push c-local and
        // show the success toast.
        System.setProperty("superior.api.url", server.baseUrl());
        RetrofitProvider.resetClient();
        AlertActivity retry = Robolectric.buildActivity(AlertActivity.class, alert[0]).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil("retried", () -> customerRows("SELECT count(*) FROM Customer WHERE status = 'N'") == 0);
        idleUntil("retry message", () -> "Your vidduka sales synchronized successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(retry.isFinishing());
    }
}
