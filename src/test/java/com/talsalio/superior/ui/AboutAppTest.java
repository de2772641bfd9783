/*
 * Checks the about screen reached from the log-in menu: it follows the intent the menu starts,
 * reads the title and version text, then clicks both links and checks which screen each one opens.
 */
package com.talsalio.superior.ui;

import android.content.Intent;
import android.widget.TextView;

import com.talsalio.superior.R;
import com.talsalio.superior.Screen;
import com.talsalio.superior.testing.AppTestBase;
import com.talsalio.superior.ui.auth.LoadWebActivity;
import com.talsalio.superior.ui.auth.NewLoginActivity;
import com.talsalio.superior.ui.auth.SignUpActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class AboutAppTest extends AppTestBase {
    @Test
    public void aboutFromTheLogInMenuShowsTheVersionAndItsLinks() throws Exception {
        ActivityController<NewLoginActivity> login = Robolectric.buildActivity(NewLoginActivity.class).setup();
        shadowOf(login.get()).clickMenuItem(R.id.action_about);
        // The about screen is built from the very intent the menu started, so any extras the menu
        // puts on it reach AboutApp as they would in the app.
        Intent intent = shadowOf(login.get()).getNextStartedActivity();
        AboutApp about = Robolectric.buildActivity(AboutApp.class, intent).setup().get();

        assertEquals("Superior", ((TextView) about.findViewById(R.id.title)).getText().toString());
        assertEquals("Version 1.0", ((TextView) about.findViewById(R.id.info)).getText().toString());
        about.findViewById(R.id.website).performClick();
        Intent web = shadowOf(about).getNextStartedActivity();
        assertEquals(LoadWebActivity.class.getName(), web.getComponent().getClassName());
        // Building the web activity from the captured intent runs its setup, so a crash on that
        // screen fails this test too.
        Robolectric.buildActivity(LoadWebActivity.class, web).setup();
        about.findViewById(R.id.sign_up).performClick();
        assertEquals(SignUpActivity.class.getName(), Screen.next(about));
    }
}
