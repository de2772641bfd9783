/*
 * Reaches StartUpWizardActivity the way a new business does. It registers through the test
 * server's API, stores the returned token, enters the confirmation code on VerifyPhoneActivity,
 * and opens the screen that verification starts. One test walks the three wizard pages: each
 * page's action button opens its add screen, and the next button finally starts the dashboard. The
 * other test checks that closing the wizard asks for confirmation first and then starts a cleared
 * task for the dashboard.
 */
package com.talsalio.superior.ui.other;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.talsalio.superior.R;
import com.talsalio.superior.models.BusinessReg;
import com.talsalio.superior.models.NewBusiness;
import com.talsalio.superior.testing.AppTestBase;
import com.talsalio.superior.ui.MainActivityDash;
import com.talsalio.superior.ui.auth.VerifyPhoneActivity;
import com.talsalio.superior.ui.products.ProductsActivity;
import com.talsalio.superior.ui.shoplocations.AddNewLocationActivity;
import com.talsalio.superior.ui.users.AddUserActivity;
import com.talsalio.superior.utils.Prefs;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartUpWizardTest extends AppTestBase {
    /** Signs a business up and confirms its phone on the verification screen, which opens the wizard. */
    private StartUpWizardActivity wizardAfterVerifyingThePhone() throws Exception {
        // The number is "0733" plus six zero-padded digits from nanoTime modulo one million; for
        // example, a remainder of 42917 gives 0733042917. This keeps repeated runs from
        // registering the same phone.
        String phone = "0733" + String.format("%06d", System.nanoTime() % 1000000);
        // execute() makes the registration call synchronously, and the token in the response body
        // becomes the logged-in token.
        String token = api().registerBusiness(new NewBusiness(new BusinessReg("Wizard Shop", "", phone),
                "Ann", "Kamau", "pw123456")).execute().body().token;
        Prefs.setToken(app, token);
        VerifyPhoneActivity verify = Robolectric.buildActivity(VerifyPhoneActivity.class).setup().get();
        ((EditText) verify.findViewById(R.id.verification_code)).setText(server.lastConfirmationCode(phone));
        verify.findViewById(R.id.btn_continue).performClick();
        idleUntil("phone confirmed", verify::isFinishing);
        // The server must already show the business as confirmed before the wizard is opened.
        assertTrue(api().getBusinessDetails(token).execute().body().getConfirmed());
        StartUpWizardActivity wizard = Screens.next(verify);
        settle(100);
        return wizard;
    }

    /**
     * Finds a page by its title among the pager's child views rather than by position, and throws
     * AssertionError when no child page has that title.
     */
    private static Button actionOnPage(StartUpWizardActivity wizard, String title) {
        ViewPager pager = wizard.findViewById(R.id.view_pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (title.equals(((TextView) page.findViewById(R.id.title)).getText().toString())) {
                return page.findViewById(R.id.btn_action);
            }
        }
        throw new AssertionError("no page " + title);
    }

    @Test
    public void verifiedBusinessWalksTheWizardToTheDashboard() throws Exception {
        StartUpWizardActivity wizard = wizardAfterVerifyingThePhone();
        ViewPager pager = wizard.findViewById(R.id.view_pager);
        Button next = wizard.findViewById(R.id.btn_next);
        String[] pages = {"Location", "Users", "Products"};
        Class<?>[] screens = {AddNewLocationActivity.class, AddUserActivity.class, ProductsActivity.class};
        for (int i = 0; i < pages.length; i++) {
            // Each click on next moves the pager forward exactly one page, so the current page
            // equals the loop index.
            assertEquals(i, pager.getCurrentItem());
            Button action = actionOnPage(wizard, pages[i]);
            assertEquals("Add " + pages[i], action.getText().toString());
            action.performClick();
            Activity screen = Screens.next(wizard);
            assertEquals(screens[i], screen.getClass());
            assertFalse(screen.isFinishing());
            next.performClick();
            settle(50);
            // After the second click the pager is on the last page, so the next button now reads
            // "GOT IT".
            if (i == 1) {
                assertEquals("GOT IT", next.getText().toString());
            }
        }
        // The third click on next starts the dashboard with the login extra set to "L" and
        // finishes the wizard.
        Intent dashboard = Screens.started(wizard);
        assertEquals(MainActivityDash.class.getName(), dashboard.getComponent().getClassName());
        assertEquals("L", dashboard.getStringExtra("login"));
        assertTrue(wizard.isFinishing());
    }

    @Test
    public void closingTheWizardAsksFirstThenClearsItForTheDashboard() throws Exception {
        StartUpWizardActivity wizard = wizardAfterVerifyingThePhone();
        wizard.findViewById(R.id.bt_close).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button leaves the wizard open and starts nothing.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle(50);
        assertFalse(wizard.isFinishing());
        assertNull(shadowOf(wizard).getNextStartedActivity());

        wizard.findViewById(R.id.bt_close).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(50);
        Intent dashboard = Screens.started(wizard);
        assertEquals(MainActivityDash.class.getName(), dashboard.getComponent().getClassName());
        // Masking the flags checks that FLAG_ACTIVITY_CLEAR_TASK is set, whatever other flags the
        // intent carries.
        assertTrue((dashboard.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(wizard.isFinishing());
    }
}
