/*
 * Logs in through the log-in screen with a business the server has confirmed, then checks what is
 * saved and that the dashboard it opens pulls locations. The second test walks the refusals, each
 * leaving the token empty: empty fields, a wrong password, and a business registered without
 * confirmation.
 */
package com.talsalio.superior.ui.auth;

import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessaging;
import com.talsalio.superior.R;
import com.talsalio.superior.models.BusinessReg;
import com.talsalio.superior.models.NewBusiness;
import com.talsalio.superior.testing.AppTestBase;
import com.talsalio.superior.ui.MainActivityDash;
import com.talsalio.superior.utils.Prefs;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.talsalio.superior.Screen.snackbar;
import static com.talsalio.superior.Screen.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LogInTest extends AppTestBase {
    @Test
    public void logInStoresTheTokenAndBusinessAndOpensTheDashboardWhichPulls() throws Exception {
        // Names come from the businesses counter: if it is 3, the business is Shop 3 and the user
        // Jane Owner3.
        String phone = registerConfirmedBusiness("secret123");
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        type(login, R.id.username, phone);
        type(login, R.id.password, "secret123");
        login.findViewById(R.id.sign_in).performClick();
        Intent[] started = new Intent[1];
        // Captures the intent started by the sign-in click; the wait ends once there is one.
        idleUntil("log-in", () -> (started[0] = shadowOf(login).getNextStartedActivity()) != null);

        assertFalse(Prefs.getToken(app).isEmpty());
        assertEquals("Shop " + businesses, Prefs.getBusinessFullName(app));
        assertEquals("Jane Owner" + businesses, Prefs.getLoginnedUser(app));
        assertFalse(Prefs.getLocationId(app).isEmpty());
        // The topic puts an underscore where the business name has a space, as Shop_3 for Shop 3.
        assertTrue(FirebaseMessaging.getInstance().subscribedTopics().contains("Shop_" + businesses));

        Intent dash = started[0];
        assertEquals(MainActivityDash.class.getName(), dash.getComponent().getClassName());
        assertEquals("L", dash.getStringExtra("login"));
        assertTrue(login.isFinishing());
        // Building the dashboard from the same intent starts its pull; success is the business's
        // main shop row appearing in Locations.
        Robolectric.buildActivity(MainActivityDash.class, dash).setup();
        idleUntil("pull", () -> {
            try {
                return number("SELECT count(*) FROM Locations WHERE name = ?", "Shop " + businesses + " Main Shop") == 1;
            } catch (Exception e) {
                return false;
            }
        });
    }

    @Test
    public void wrongCredentialsEmptyFieldsAndAnUnconfirmedBusinessGiveTheScreensMessages() throws Exception {
        String phone = registerConfirmedBusiness("secret123");
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        login.findViewById(R.id.sign_in).performClick();
        // Empty fields are checked on the screen, so the message is there at once without a wait.
        assertEquals("Kindly provide username and password", snackbar(login));

        type(login, R.id.username, phone);
        type(login, R.id.password, "wrong");
        login.findViewById(R.id.sign_in).performClick();
        idleUntil("refusal", () -> "Login Credentials provided are wrong. Please try again".equals(snackbar(login)));
        assertEquals("", Prefs.getToken(app));
        // A refused log-in starts no activity.
        assertTrue(shadowOf(login).getNextStartedActivity() == null);

        // A number of its own on each try, so that a rerun can register it again.
        String unconfirmed = String.format("0733%06d", ++businesses);
        // Registered through the API without a phone confirmation, so the log-in reaches the
        // server and is refused as unconfirmed.
        assertTrue(api().registerBusiness(new NewBusiness(new BusinessReg("Unconfirmed", "", unconfirmed),
                "Joe", "New", "pass1234")).execute().isSuccessful());
        type(login, R.id.username, unconfirmed);
        type(login, R.id.password, "pass1234");
        login.findViewById(R.id.sign_in).performClick();
        idleUntil("unconfirmed", () -> "Your business is not yet confirmed. Kindly verify your phone number".equals(snackbar(login)));
        assertEquals("", Prefs.getToken(app));
    }
}
