/*
 * Covers sign-up from form to dashboard: register, confirm the phone with a resent code, step
 * through the start-up wizard, then check the owner's name in the drawer and the product form the
 * drawer leads to. The second test fills the form one field at a time and asserts each check's
 * message, ending with no code sent and no token saved.
 */
package com.talsalio.superior.ui.auth;

import com.talsalio.superior.R;
import com.talsalio.superior.testing.AppTestBase;
import com.talsalio.superior.ui.MainActivityDash;
import com.talsalio.superior.ui.other.Screens;
import com.talsalio.superior.ui.other.StartUpWizardActivity;
import com.talsalio.superior.ui.products.NewBasicProductActivity;
import com.talsalio.superior.utils.Prefs;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;

import static com.talsalio.superior.Screen.error;
import static com.talsalio.superior.Screen.snackbar;
import static com.talsalio.superior.Screen.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SignUpTest extends AppTestBase {
    /**
     * Fixed number, so the confirmation codes the server records can be looked up by it.
     */
    private static final String PHONE = "0799000001";

    @Test
    public void signUpThenConfirmThePhoneWithAResentCode() throws Exception {
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        type(signUp, R.id.et_full_name, "Mary Wanjiku");
        type(signUp, R.id.et_email, "mary@duka.test");
        type(signUp, R.id.et_phone_number, PHONE);
        type(signUp, R.id.et_business_name, "Mary Duka");
        type(signUp, R.id.et_password, "pass1234");
        signUp.findViewById(R.id.sign_up).performClick();
        Intent[] next = new Intent[1];
        idleUntil("sign-up", () -> (next[0] = shadowOf(signUp).getNextStartedActivity()) != null);
        assertEquals(VerifyPhoneActivity.class.getName(), next[0].getComponent().getClassName());

        // Sign-up itself saves a token and business name before the phone is confirmed.
        assertFalse(Prefs.getToken(app).isEmpty());
        assertEquals("Mary Duka", Prefs.getBusinessFullName(app));
        // Code the test server issued for this phone; it is kept to show that it stops working
        // after a resend.
        String firstCode = server.lastConfirmationCode(PHONE);
        assertNotNull(firstCode);

        VerifyPhoneActivity verify = Robolectric.buildActivity(VerifyPhoneActivity.class, next[0]).setup().get();
        verify.findViewById(R.id.btn_resend).performClick();
        // A resend replaces the stored code, so the wait ends when the server's last code differs
        // from the first.
        idleUntil("resend", () -> !firstCode.equals(server.lastConfirmationCode(PHONE)));
        idleUntil("resend message", () -> "A new code has been sent to your phone".equals(ShadowToast.getTextOfLatestToast()));

        // The first code is no longer accepted once a new one has been sent.
        type(verify, R.id.verification_code, firstCode);
        verify.findViewById(R.id.btn_continue).performClick();
        idleUntil("wrong code", () -> ShadowToast.getTextOfLatestToast().startsWith("Invalid code"));

        // The latest code confirms the business and leads on to the wizard.
        type(verify, R.id.verification_code, server.lastConfirmationCode(PHONE));
        verify.findViewById(R.id.btn_continue).performClick();
        idleUntil("confirmed", () -> (next[0] = shadowOf(verify).getNextStartedActivity()) != null);
        assertEquals(StartUpWizardActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(api().getBusinessDetails(Prefs.getToken(app)).execute().body().getConfirmed());

        // Through the wizard the owner is known, as after a log-in.
        StartUpWizardActivity wizard = Screens.open(next[0]);
        // Three clicks on next pass the wizard's pages and end on the dashboard.
        for (int page = 0; page < 3; page++) {
            wizard.findViewById(R.id.btn_next).performClick();
            settle(50);
        }
        MainActivityDash dash = Screens.next(wizard);
        View header = ((NavigationView) dash.findViewById(R.id.nav_view)).getHeaderView(0);
        assertEquals("Signed in as: Mary Wanjiku", ((TextView) header.findViewById(R.id.logined_user)).getText().toString());
        // Picking add products from the drawer leads, two screens on, to a form whose purchase
        // price part is visible.
        dash.onNavigationItemSelected(new RoboMenuItem(R.id.nav_add_products));
        NewBasicProductActivity form = Screens.next(Screens.next(dash));
        assertEquals(View.VISIBLE, form.findViewById(R.id.purchasePriceLyt).getVisibility());
    }

    @Test
    public void theScreensChecksComeBeforeAnyRegistration() throws Exception {
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        // Checks run one field at a time in form order; an empty field sets an error on that
        // input, while a bad format shows a snackbar instead.
        signUp.findViewById(R.id.sign_up).performClick();
        assertEquals("Provide your Full Name", error(signUp, R.id.et_full_name));

        type(signUp, R.id.et_full_name, "Mary");
        signUp.findViewById(R.id.sign_up).performClick();
        assertEquals("Invalid Full Name.Should be in the Format Jane Doe", snackbar(signUp));

        type(signUp, R.id.et_full_name, "Mary Wanjiku");
        signUp.findViewById(R.id.sign_up).performClick();
        assertEquals("Provide your email address", error(signUp, R.id.et_email));
        type(signUp, R.id.et_email, "mary@");
        signUp.findViewById(R.id.sign_up).performClick();
        assertEquals("Invalid Email Address.", snackbar(signUp));

        type(signUp, R.id.et_email, "mary@duka.test");
        signUp.findViewById(R.id.sign_up).performClick();
        assertEquals("Provide your phone", error(signUp, R.id.et_phone_number));
        // A number starting 08 fails the phone rule the message states.
        type(signUp, R.id.et_phone_number, "0899000002");
        signUp.findViewById(R.id.sign_up).performClick();
        assertEquals("Invalid Phone Number.10 Characters 07XX or 01XX", snackbar(signUp));

        type(signUp, R.id.et_phone_number, "0799000002");
        signUp.findViewById(R.id.sign_up).performClick();
        assertEquals("Provide name of your business", error(signUp, R.id.et_business_name));
        type(signUp, R.id.et_business_name, "Duka");
        signUp.findViewById(R.id.sign_up).performClick();
        assertEquals("Provide a secure password", error(signUp, R.id.et_password));

        // After a short wait nothing has reached the server: there is no code for the phone and no
        // token.
        settle(300);
        assertEquals(null, server.lastConfirmationCode("0799000002"));
        assertEquals("", Prefs.getToken(app));
    }
}
