package com.talsalio.superior;

import android.app.Activity;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.talsalio.superior.testing.AppTestBase;
import com.talsalio.superior.ui.auth.NewLoginActivity;
import com.talsalio.superior.ui.auth.SignUpActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTestBase {
    @Test
    public void launcherShowsTheWelcomePagerToALoggedOutUser() throws Exception {
        Activity start = Screen.launch(app);

        assertTrue(start instanceof StartActivity);
        ViewPager pager = start.findViewById(R.id.view_pager);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(4, ((LinearLayout) start.findViewById(R.id.layoutDots)).getChildCount());
        assertTrue(Screen.describe(start).contains("Welcome"));
        pager.setCurrentItem(2, false);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(Screen.describe(start), Screen.describe(start).contains("Sales Reporting"));
        assertEquals(4, ((LinearLayout) start.findViewById(R.id.layoutDots)).getChildCount());

        start.findViewById(R.id.btnLogin).performClick();
        assertEquals(NewLoginActivity.class.getName(),
                shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        start.findViewById(R.id.btn_sign_up).performClick();
        assertEquals(SignUpActivity.class.getName(),
                shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }
}
