/*
 * Logs in, waits for the first pull to fill Locations, logs out through the toolbar menu's confirm
 * dialog, then checks that the token, business name and local rows are gone and that the app
 * starts at StartActivity again.
 */
package com.talsalio.superior.ui;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.talsalio.superior.R;
import com.talsalio.superior.Screen;
import com.talsalio.superior.StartActivity;
import com.talsalio.superior.testing.AppTestBase;
import com.talsalio.superior.utils.Prefs;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class LogOutTest extends AppTestBase {
    @Test
    public void logOutClearsLocalDataAndSettingsAndGoesBackToTheWelcomePager() throws Exception {
        logIn();
        settle(200);
        MainActivityDash dash = (MainActivityDash) Screen.launch(app);
        // Waiting for at least one location means the later zero count shows that log-out cleared
        // the table, not that nothing was pulled.
        idleUntil("pull", () -> {
            try {
                return number("SELECT count(*) FROM Locations") > 0;
            } catch (Exception e) {
                // A query error while the database is not ready counts as not yet pulled.
                return false;
            }
        });

        ((Toolbar) dash.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_logout, 0);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil("log-out", dash::isFinishing);

        assertEquals(StartActivity.class.getName(), Screen.next(dash));
        assertEquals("", Prefs.getToken(app));
        assertEquals("", Prefs.getBusinessFullName(app));
        assertEquals(0, number("SELECT count(*) FROM Locations"));
        assertTrue(Screen.launch(app) instanceof StartActivity);
    }
}
