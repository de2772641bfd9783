/*
 * Covers the login guard. When the stored token has expired, a menu action sends the user to
 * LoginDialog for a result, and a successful sign-in returns a fresh token that the dashboard
 * stores so the same action then goes ahead. The tests also check the dialog's snackbar messages
 * for empty and wrong credentials, and that a blank token produces only a toast. dashboard()
 * drains the intents a newly set-up dashboard starts on its own, so later checks see only those
 * the test caused.
 */
package com.talsalio.superior.ui.other;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;
import android.widget.EditText;
import android.widget.TextView;

import com.auth0.android.jwt.JWT;
import com.talsalio.superior.R;
import com.talsalio.superior.testing.AppTestBase;
import com.talsalio.superior.ui.MainActivityDash;
import com.talsalio.superior.ui.auth.LoginDialog;
import com.talsalio.superior.utils.Prefs;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginGuardTest extends AppTestBase {
    /** The same token with its expiry moved an hour into the past (its signature no longer matches, as the server sees it). */
    private static String expired(String token) {
        // A JWT is three dot-separated parts, and only the middle one, the claims, is changed.
        String[] parts = token.split("\\.");
        // The flags give URL-safe Base64 with no padding or line breaks, so the rewritten claims
        // keep the same encoding as the other two parts.
        int flags = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;
        // exp is in seconds, so milliseconds are divided by 1000, and subtracting 3600 puts expiry
        // one hour ago; the header and signature parts are kept as they were.
        String claims = new String(Base64.decode(parts[1], flags), StandardCharsets.UTF_8)
                .replaceAll("\"exp\":\\d+", "\"exp\":" + (System.currentTimeMillis() / 1000 - 3600));
        return parts[0] + "." + Base64.encodeToString(claims.getBytes(StandardCharsets.UTF_8), flags) + "." + parts[2];
    }

    private MainActivityDash dashboard() throws InterruptedException {
        MainActivityDash dash = Robolectric.buildActivity(MainActivityDash.class).setup().get();
        settle(200);
        while (shadowOf(dash).getNextStartedActivity() != null) {
            // screens the dashboard opened on its own
        }
        return dash;
    }

    @Test
    public void anExpiredTokenAsksToLogInAgainAndTheUserGoesOn() throws Exception {
        String phone = logIn();
        MainActivityDash dash = dashboard();
        // The token is replaced only after the dashboard is set up, so its own start-up ran with
        // the valid token.
        Prefs.setToken(app, expired(Prefs.getToken(app)));

        shadowOf(dash).clickMenuItem(R.id.action_record_return);
        settle(300);
        ShadowActivity.IntentForResult ask = shadowOf(dash).getNextStartedActivityForResult();
        assertEquals(LoginDialog.class.getName(), ask.intent.getComponent().getClassName());
        // The request code must be the one the dashboard used, because receiveResult below hands
        // the result back with this intent.
        assertEquals(105, ask.requestCode);
        while (shadowOf(dash).getNextStartedActivity() != null) {
            // the receipts list asks for its first page twice (returns area), so the guard asked twice
        }

        LoginDialog dialog = Robolectric.buildActivity(LoginDialog.class, ask.intent).setup().get();
        ((EditText) dialog.findViewById(R.id.username)).setText(phone);
        ((EditText) dialog.findViewById(R.id.password)).setText("secret123");
        // Signs in with the phone from logIn and the password used here, which the server accepts.
        dialog.findViewById(R.id.sign_in).performClick();
        idleUntil("logged in again", dialog::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(dialog).getResultCode());
        // The new token comes back as the result intent's data; isExpired(0) allows no leeway, so
        // it must truly be valid now.
        String token = shadowOf(dialog).getResultIntent().getData().toString();
        assertFalse(new JWT(token).isExpired(0));

        // Passing the original request intent lets the dashboard match the result to its request
        // and store the token, which the next assertion checks.
        shadowOf(dash).receiveResult(ask.intent, Activity.RESULT_OK, shadowOf(dialog).getResultIntent());
        assertEquals(token, Prefs.getToken(app));
        settle(300);
        while (shadowOf(dash).getNextStartedActivity() != null) {
            // the dashboard's own sync after the new token
        }

        // Resetting makes sure the dialog awaited below comes from this second click and not an
        // earlier one.
        ShadowAlertDialog.reset();
        shadowOf(dash).clickMenuItem(R.id.action_record_return);
        idleUntil("receipts answered", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // Every intent the second click started is drained, and none may be LoginDialog, which
        // shows that the new token passed the guard.
        for (Intent next = shadowOf(dash).getNextStartedActivity(); next != null; next = shadowOf(dash).getNextStartedActivity()) {
            assertNotEquals(LoginDialog.class.getName(), next.getComponent().getClassName());
        }
        // No sales were recorded, so the returns action answers with this message, trailing space
        // included.
        assertEquals("You have no sales to return ", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void theLogInDialogRefusesEmptyAndWrongCredentials() throws Exception {
        String phone = logIn();
        String before = Prefs.getToken(app);
        LoginDialog dialog = Robolectric.buildActivity(LoginDialog.class).setup().get();
        // Both fields are still empty here.
        dialog.findViewById(R.id.sign_in).performClick();
        settle(100);
        assertEquals("Kindly provide username and password", snackbarText(dialog));

        ((EditText) dialog.findViewById(R.id.username)).setText(phone);
        ((EditText) dialog.findViewById(R.id.password)).setText("wrong-password");
        dialog.findViewById(R.id.sign_in).performClick();
        // The wrong password is refused by the server, so the test waits until the snackbar shows
        // the refusal.
        idleUntil("refused", () -> "Login Credentials provided are wrong. Please try again".equals(snackbarText(dialog)));
        assertFalse(dialog.isFinishing());
        // After a failed sign-in the stored token is unchanged.
        assertEquals(before, Prefs.getToken(app));
    }

    @Test
    public void withoutATokenTheGuardOnlySaysSo() throws Exception {
        Manage screen = Robolectric.buildActivity(Manage.class).setup().get();
        // With an empty token the guard only shows a toast and starts no screen, as the null check
        // below confirms.
        LoginGuard.requireLogin("", screen);
        assertEquals("You are not logged in!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    private static String snackbarText(Activity activity) {
        // snackbar_text is the Material library's id for the snackbar's message view; it is null
        // while no snackbar is shown.
        TextView text = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }
}
