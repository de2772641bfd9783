/*
 * Robolectric tests check how the dashboard handles the terms screen and the privacy-policy drawer
 * item. The dashboard keeps opening the terms screen while the stored privacy-policy flag stays
 * empty. Declining leaves the flag unchanged, and accepting sets it to "1" and stops further
 * prompts. The drawer's privacy item opens a web page screen when online and only shows a toast
 * when offline. The dashboard helper builds and settles the activity, and termsOpened drains the
 * whole started-activity queue, so each call uses up what the dashboard queued before it.
 */
package com.talsalio.superior.ui.other;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.talsalio.superior.R;
import com.talsalio.superior.testing.AppTestBase;
import com.talsalio.superior.ui.MainActivityDash;
import com.talsalio.superior.ui.auth.LoadWebActivity;
import com.talsalio.superior.utils.Prefs;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TermsAndPrivacyTest extends AppTestBase {
    private MainActivityDash dashboard() throws InterruptedException {
        // setup() runs the activity through create, start and resume, and settle then lets queued
        // work run so screens opened after resume are already in the started-activity queue.
        MainActivityDash dash = Robolectric.buildActivity(MainActivityDash.class).setup().get();
        settle(200);
        return dash;
    }

    /** The terms screen the dashboard opened, if any (other screens it opened are passed over). */
    private static Intent termsOpened(MainActivityDash dash) {
        Intent terms = null;
        // Loops until the queue returns null, so every queued intent is consumed. Intents for
        // other screens are dropped, and if the terms screen was queued more than once the last
        // one is kept.
        for (Intent next = shadowOf(dash).getNextStartedActivity(); next != null; next = shadowOf(dash).getNextStartedActivity()) {
            if (next.getComponent().getClassName().equals(TermsAndConditions.class.getName())) {
                terms = next;
            }
        }
        return terms;
    }

    @Test
    public void theDashboardAsksForTheTermsUntilTheyAreAccepted() throws Exception {
        // Starts from the same empty value that the decline check below expects to survive.
        Prefs.setPrivacyPolicy(app, "");
        logIn();
        Intent ask = termsOpened(dashboard());
        // Opens the terms screen with the exact intent the dashboard sent, then takes its dialog
        // as the latest one shown.
        Robolectric.buildActivity(TermsAndConditions.class, ask).setup();
        Dialog terms = ShadowDialog.getLatestDialog();
        terms.findViewById(R.id.bt_decline).performClick();
        assertEquals("", Prefs.getPrivacyPolicy(app));

        // A fresh dashboard asks again, which shows the decline stored no acceptance.
        TermsAndConditions again = Robolectric.buildActivity(TermsAndConditions.class, termsOpened(dashboard())).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_accept).performClick();
        assertTrue(again.isFinishing());
        assertEquals("1", Prefs.getPrivacyPolicy(app));
        // After acceptance a third dashboard queues no terms screen, so the helper returns null.
        assertNull(termsOpened(dashboard()));
    }

    @Test
    public void drawerOpensThePrivacyPolicyPageWhenOnline() throws Exception {
        logIn();
        MainActivityDash dash = dashboard();
        // Drains the dashboard's own startup intents so that Screens.next below sees the privacy
        // page and not a terms screen.
        termsOpened(dash);
        NavigationView nav = dash.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(R.id.nav_privacy, 0);
        LoadWebActivity page = Screens.next(dash);
        assertEquals("Privacy Policy", page.getSupportActionBar().getTitle().toString());
        WebView web = page.findViewById(R.id.webView);
        assertEquals("https://www.policy.shop.example/", shadowOf(web).getLastLoadedUrl());
        // Feeds the page's WebViewClient a load failure with error code -2, which should reveal
        // the error layout and a toast.
        shadowOf(web).getWebViewClient().onReceivedError(web, -2, "net::ERR_NAME_NOT_RESOLVED", "https://www.policy.shop.example/");
        assertEquals(android.view.View.VISIBLE, page.findViewById(R.id.lytError).getVisibility());
        assertEquals("Error occured ,try again", ShadowToast.getTextOfLatestToast());
        // Retry must hide the error layout again and bring back the progress bar.
        page.findViewById(R.id.btn_retry).performClick();
        assertEquals(android.view.View.GONE, page.findViewById(R.id.lytError).getVisibility());
        assertEquals(android.view.View.VISIBLE, page.findViewById(R.id.progressBar).getVisibility());

        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline, so the same menu item must start
        // nothing and only show a custom toast whose text sits in toast_text.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        nav.getMenu().performIdentifierAction(R.id.nav_privacy, 0);
        assertNull(shadowOf(dash).getNextStartedActivity());
        TextView warning = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text);
        assertEquals("You have no internet connections,inorder to view privacy policy", warning.getText().toString());
    }
}
