/*
 * Checks that the business profile screen, reached from Manage, shows the logged-in business's
 * details, and that EditProfile writes each edited field to Prefs before closing. The profile's
 * ActivityController is kept so the test can pause and resume the same screen and see the new
 * values. A second test shows that an empty business name gets a field error and nothing is saved.
 */
package com.talsalio.superior.ui.other;

import android.widget.EditText;
import android.widget.TextView;

import com.talsalio.superior.R;
import com.talsalio.superior.testing.AppTestBase;
import com.talsalio.superior.utils.Prefs;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class BusinessProfileTest extends AppTestBase {
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Sets the text directly on the EditText, with no key events.
     */
    private static void type(android.app.Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    @Test
    public void profileShowsTheStoredDetailsAndSavesEachEditedValue() throws Exception {
        String phone = logIn();
        Manage manage = Robolectric.buildActivity(Manage.class).setup().get();
        manage.findViewById(R.id.profile).performClick();
        // The profile is built from the intent that Manage actually started, so whatever Manage
        // put on that intent reaches the screen.
        ActivityController<BusinessProfile> shown = Robolectric.buildActivity(BusinessProfile.class, Screens.started(manage)).setup();
        BusinessProfile profile = shown.get();
        assertEquals("Shop " + businesses, text(profile, R.id.business_name));
        assertEquals(phone, text(profile, R.id.phone));
        assertEquals("owner" + businesses + "@shop.test", text(profile, R.id.email));
        // No website was set at login, so the screen shows this placeholder instead of an empty
        // field.
        assertEquals("Not Provided", text(profile, R.id.website));

        profile.findViewById(R.id.fab_add).performClick();
        EditProfile edit = Screens.next(profile);
        assertEquals("Shop " + businesses, text(edit, R.id.name));
        type(edit, R.id.name, "Mama Mboga Ltd");
        type(edit, R.id.email, "info@mboga.test");
        type(edit, R.id.phone, "0799000111");
        type(edit, R.id.biz_desc, "Fresh every day");
        type(edit, R.id.location, "Moi Avenue, Nairobi");
        type(edit, R.id.website, "mboga.test");
        type(edit, R.id.kra_pin, "P051234567X");
        edit.findViewById(R.id.btn_save).performClick();
        // Saving closes EditProfile, so the Prefs checks below run only after isFinishing turns
        // true.
        idleUntil("profile saved", edit::isFinishing);

        assertEquals("Mama Mboga Ltd", Prefs.getBusinessFullName(app));
        assertEquals("info@mboga.test", Prefs.getEmail(app));
        assertEquals("0799000111", Prefs.getPhone(app));
        assertEquals("Fresh every day", Prefs.getDesc(app));
        assertEquals("Moi Avenue, Nairobi", Prefs.getBizLocation(app));
        assertEquals("mboga.test", Prefs.getWebsite(app));
        assertEquals("P051234567X", Prefs.getKraPin(app));
        // Pausing and resuming the same instance runs its resume path again, and the fields must
        // then match the new Prefs without recreating the activity.
        shown.pause().resume();
        assertEquals("Mama Mboga Ltd", text(profile, R.id.business_name));
        assertEquals("info@mboga.test", text(profile, R.id.email));
        assertEquals("0799000111", text(profile, R.id.phone));
        assertEquals("Fresh every day", text(profile, R.id.biz_desc));
        assertEquals("Moi Avenue, Nairobi", text(profile, R.id.location));
        assertEquals("mboga.test", text(profile, R.id.website));
        // The profile screen's KRA PIN is not checked; instead a fresh EditProfile shows that the
        // saved PIN is filled back in from Prefs.
        EditProfile again = Robolectric.buildActivity(EditProfile.class).setup().get();
        assertEquals("P051234567X", text(again, R.id.kra_pin));
    }

    @Test
    public void anEmptyBusinessNameIsRefused() throws Exception {
        logIn();
        EditProfile edit = Robolectric.buildActivity(EditProfile.class).setup().get();
        type(edit, R.id.name, "");
        type(edit, R.id.email, "new@shop.test");
        edit.findViewById(R.id.btn_save).performClick();
        settle(300);
        assertEquals("Provide a business name", ((EditText) edit.findViewById(R.id.name)).getError().toString());
        assertFalse(edit.isFinishing());
        // The stored email is still the one set at login (ending in "@shop.test"), not the one
        // typed, which proves the refused save wrote nothing.
        assertTrue(Prefs.getEmail(app).endsWith("@shop.test") && !Prefs.getEmail(app).equals("new@shop.test"));
    }
}
