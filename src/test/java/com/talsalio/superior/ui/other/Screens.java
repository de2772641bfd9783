package com.talsalio.superior.ui.other;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.Robolectric;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Follows the app from one screen to the next: starts the screen the current one asked for, as Android would. */
public final class Screens {
    private Screens() {
    }

    /** The next intent the activity started, or fails when it started none. */
    public static Intent started(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started from " + from.getClass().getSimpleName(), intent);
        return intent;
    }

    /** Starts (create, start, resume, visible) the screen the activity opened with the given intent. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Starts the screen the activity opened next. */
    public static <T extends Activity> T next(Activity from) throws ClassNotFoundException {
        return open(started(from));
    }
}
