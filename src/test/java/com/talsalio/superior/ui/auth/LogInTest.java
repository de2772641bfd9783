package com.talsalio.superior.ui.auth;

import android.content.Intent;
import android.widget.EditText;

import com.talsalio.superior.R;
import com.talsalio.superior.models.BusinessDetails;
import com.talsalio.superior.testing.AppTestBase;
import com.talsalio.superior.ui.other.StartUpWizardActivity;
import com.talsalio.superior.utils.Prefs;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LogInTest extends AppTestBase {
    @Test
    public void logInStoresTheTokenAndBusiness() throws Exception {
        logIn();
        assertFalse(Prefs.getToken(app).isEmpty());
        assertEquals("Shop " + businesses, Prefs.getBusinessFullName(app));
    }

    @Test
    public void signUpAndConfirmLeaveATokenTheServerAccepts() throws Exception {
        String phone = String.format("0798%06d", Math.floorMod(System.nanoTime(), 1000000L));
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        type(signUp, R.id.et_full_name, "Amina Otieno");
        type(signUp, R.id.et_email, "amina" + phone + "@shop.test");
        type(signUp, R.id.et_phone_number, phone);
        type(signUp, R.id.et_business_name, "Amina Stores " + phone);
        type(signUp, R.id.et_password, "pass4321");
        signUp.findViewById(R.id.sign_up).performClick();
        idleUntil("sign-up", () -> shadowOf(signUp).peekNextStartedActivity() != null);
        Intent verify = shadowOf(signUp).getNextStartedActivity();
        assertEquals(VerifyPhoneActivity.class.getName(), verify.getComponent().getClassName());
        String signUpToken = Prefs.getToken(app);
        assertFalse(signUpToken.isEmpty());

        VerifyPhoneActivity verifyPhone = Robolectric.buildActivity(VerifyPhoneActivity.class, verify).setup().get();
        String code = server.lastConfirmationCode(phone);
        type(verifyPhone, R.id.verification_code, code.equals("111111") ? "222222" : "111111");
        verifyPhone.findViewById(R.id.btn_continue).performClick();
        idleUntil("the refused code", () -> "Invalid code. Check the code sent to you and try again"
                .equals(ShadowToast.getTextOfLatestToast()));
        type(verifyPhone, R.id.verification_code, code);
        verifyPhone.findViewById(R.id.btn_continue).performClick();
        idleUntil("confirmation", () -> shadowOf(verifyPhone).peekNextStartedActivity() != null);

        assertEquals(StartUpWizardActivity.class.getName(),
                shadowOf(verifyPhone).getNextStartedActivity().getComponent().getClassName());
        BusinessDetails details = api().getBusinessDetails(signUpToken).execute().body();
        assertEquals("Amina Stores " + phone, details.getName());
        assertTrue(details.getConfirmed());
        assertEquals(details.getName(), Prefs.getBusinessFullName(app));
    }

    private static void type(android.app.Activity activity, int field, String text) {
        ((EditText) activity.findViewById(field)).setText(text);
    }
}
