/*
 * Tests reports over the data that `sellAndBuy` sets up. The dashboard, opened from the drawer,
 * shows sales totals split by payment type; its daily-sales link is followed and the period is
 * widened. The user margins report asks for a user first, answered by driving the user list and
 * feeding back its result. Checks wait through `idleUntil` or `awaitTotal`, and `lastGet` confirms
 * which request path the report fetched.
 */
package com.talsalio.superior.ui.reports;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.talsalio.superior.R;
import com.talsalio.superior.ui.reports.user_margins.UserMarginsReportActivity;
import com.talsalio.superior.ui.users.ListUsersActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The business dashboard from the drawer, the daily sales it links to, and the user margins report. */
public class DashboardReportsTest extends ReportsTestBase {

    @Test
    public void dashboardFromTheDrawerAndItsDailySales() throws Exception {
        sellAndBuy();
        ((NavigationView) dash.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_dashboard, 0);
        // Total sales 450 split into 150 by mobile payment and 300 in cash, with 150 profit.
        idleUntil("the insights", () -> dash.findViewById(R.id.total_cost) != null
                && text(dash, R.id.total_cost).equals("Ksh 450.0"));
        assertEquals("Ksh 150.0", text(dash, R.id.mpesa));
        assertEquals("Ksh 300.0", text(dash, R.id.cash));
        assertEquals("Ksh 150.0", text(dash, R.id.profit));
        // Units may be formatted as "3.00" or "3.0"; the replace lets both match.
        assertEquals("3.0", text(dash, R.id.total_units).replace(".00", ".0"));

        dash.findViewById(R.id.more_sales).performClick();
        Intent more = shadowOf(dash).getNextStartedActivity();
        // Other activities may be started first, so started intents are skipped until the daily
        // sales report is reached.
        while (!more.getComponent().getClassName().equals(DailySalesReport.class.getName())) {
            more = shadowOf(dash).getNextStartedActivity();
        }
        DailySalesReport daily = Robolectric.buildActivity(DailySalesReport.class, more).setup().get();
        awaitTotal(daily, R.id.totalSales, "450.00");
        awaitTotal(daily, R.id.totalProfit, "150.00");
        pickPeriod(daily, "Last 7 Days");
        // Widening to the last 7 days raises the total from 450.00 to 600.00.
        awaitTotal(daily, R.id.totalSales, "600.00");
        // The request covers the range from seven days back up to today.
        assertEquals("/HJYBCFRB/v1/reports/daily_sales/" + day(7) + "/" + today(),
                lastGet("/HJYBCFRB/v1/reports/daily_sales/"));
    }

    @Test
    public void userMarginsOfAPickedUser() throws Exception {
        sellAndBuy();
        UserMarginsReportActivity margins = openReport("User Margins Report");
        ShadowActivity.IntentForResult picker = shadowOf(margins).getNextStartedActivityForResult();
        assertEquals(ListUsersActivity.class.getName(), picker.intent.getComponent().getClassName());
        ListUsersActivity users = Robolectric.buildActivity(ListUsersActivity.class, picker.intent).setup().get();
        RecyclerView list = users.findViewById(R.id.recyclerView);
        idleUntil("the users", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // Measures and lays out the list by hand so it creates row views that can be clicked.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        list.getChildAt(0).performClick();
        // Returns the picked user to the report as a successful result.
        shadowOf(margins).receiveResult(picker.intent, Activity.RESULT_OK, shadowOf(users).getResultIntent());

        idleUntil("the margins", () -> fragmentsShow(margins, "Sugar 1kg"));
        assertTrue(fragmentsShow(margins, "Sugar 1kg"));
        assertEquals("/HJYBCFRB/v1/user_margins", lastGet("/HJYBCFRB/v1/user_margins"));
    }

    /**
     * Lays out each fragment's view at a fixed size and searches it for the text. It returns false
     * when no fragment has a view that shows it.
     */
    private static boolean fragmentsShow(UserMarginsReportActivity activity, String text) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            View v = f.getView();
            if (v != null) {
                v.measure(0, 0);
                v.layout(0, 0, 1000, 5000);
                if (shows(v, text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
