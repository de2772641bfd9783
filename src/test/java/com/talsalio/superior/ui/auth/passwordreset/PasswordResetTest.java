/*
 * Resets a password through the request screen opened from the log-in screen, using the code the
 * test server recorded for the phone, then logs in through the API to show that only the new
 * password works. The second test shows the refusals: an unknown phone, a confirm field that does
 * not match, and a wrong code, after which the old password still works.
 */
package com.talsalio.superior.ui.auth.passwordreset;

import android.content.Intent;
import android.view.View;

import com.talsalio.superior.R;
import com.talsalio.superior.models.Credentials;
import com.talsalio.superior.testing.AppTestBase;
import com.talsalio.superior.ui.auth.NewLoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static com.talsalio.superior.Screen.error;
import static com.talsalio.superior.Screen.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PasswordResetTest extends AppTestBase {
    @Test
    public void forgottenPasswordIsResetWithTheServersCode() throws Exception {
        String phone = registerConfirmedBusiness("old-pass");
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        login.findViewById(R.id.forgot_password).performClick();
        Intent intent = shadowOf(login).getNextStartedActivity();
        PasswordResetRequestActivity reset = Robolectric.buildActivity(PasswordResetRequestActivity.class, intent)
                .setup().get();

        type(reset, R.id.phone, phone);
        reset.findViewById(R.id.btn_proceed).performClick();
        // Once the code is sent, the screen swaps the phone part for the set-password part.
        idleUntil("code sent", () -> reset.findViewById(R.id.lyt_set_password).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, reset.findViewById(R.id.lytPhone).getVisibility());

        type(reset, R.id.edt_code2, server.lastResetCode(phone));
        type(reset, R.id.password, "new-pass");
        type(reset, R.id.password_confirm, "new-pass");
        reset.findViewById(R.id.btn_continue).performClick();
        idleUntil("password set", reset::isFinishing);
        assertEquals("Password changed. Log in with your new password", ShadowToast.getTextOfLatestToast());
        assertTrue(api().login(new Credentials(phone, "new-pass")).execute().isSuccessful());
        // The old password now gets HTTP 400 from the log-in call.
        assertEquals(400, api().login(new Credentials(phone, "old-pass")).execute().code());
    }

    @Test
    public void unknownPhoneMismatchedPasswordsAndWrongCodeAreRefused() throws Exception {
        String phone = registerConfirmedBusiness("old-pass");
        PasswordResetRequestActivity reset = Robolectric.buildActivity(PasswordResetRequestActivity.class).setup().get();
        type(reset, R.id.phone, "0700999999");
        reset.findViewById(R.id.btn_proceed).performClick();
        idleUntil("refusal", () -> "No user with this phone number".equals(error(reset, R.id.phone)));

        type(reset, R.id.phone, phone);
        reset.findViewById(R.id.btn_proceed).performClick();
        idleUntil("code sent", () -> reset.findViewById(R.id.lyt_set_password).getVisibility() == View.VISIBLE);
        // Always a code other than the server's: 111111 if the server sent 000000, else 000000.
        type(reset, R.id.edt_code2, "000000".equals(server.lastResetCode(phone)) ? "111111" : "000000");
        type(reset, R.id.password, "new-pass");
        type(reset, R.id.password_confirm, "other");
        reset.findViewById(R.id.btn_continue).performClick();
        // The mismatch is caught on the screen before any request, so no wait is needed.
        assertEquals("Passwords do not match", error(reset, R.id.password_confirm));
        type(reset, R.id.password_confirm, "new-pass");
        reset.findViewById(R.id.btn_continue).performClick();
        // The code error only comes once the passwords match, so it is the wrong code that reaches
        // the server.
        idleUntil("wrong code", () -> "Invalid or expired code".equals(error(reset, R.id.edt_code2)));
        // The refused attempts leave the old password in force.
        assertTrue(api().login(new Credentials(phone, "old-pass")).execute().isSuccessful());
    }
}
