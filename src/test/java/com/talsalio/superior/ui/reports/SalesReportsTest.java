/*
 * Drives every sales report screen the way a user reaches it, over the data that sellAndBuy stores
 * in Room and syncs: today 2 x 150 cash to Mary and 1 x 150 by M-Pesa (QX12) to a walk-in, plus 1
 * x 150 cash yesterday. Replies from the server arrive asynchronously, so each test waits on a
 * screen's total or on a recorded GET path rather than reading it at once. The recorded paths show
 * which date range each period choice sent. The failure cases break the stored token or point the
 * client at a stopped server, then put each back so the screen can recover.
 */
package com.talsalio.superior.ui.reports;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.talsalio.superior.R;
import com.talsalio.superior.ui.MainActivityDash;

import org.junit.Test;
import org.robolectric.Robolectric;
import com.talsalio.superior.utils.Prefs;
import com.talsalio.superior.api.RetrofitProvider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The sales reports of the reports menu, over what the shop sold through the app. */
public class SalesReportsTest extends ReportsTestBase {

    @Test
    public void productSalesFromTheDrawersReportsMenuAndOneProductsDays() throws Exception {
        sellAndBuy();
        ((NavigationView) dash.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_reports, 0);
        // The drawer can start other activities before the reports menu, so this drains the
        // started-intent queue until ReportsActivity turns up; a null means the queue ran out
        // without it.
        Intent menu = shadowOf(dash).getNextStartedActivity();
        while (menu != null && !menu.getComponent().getClassName().equals(ReportsActivity.class.getName())) {
            menu = shadowOf(dash).getNextStartedActivity();
        }
        assertTrue("the drawer opens the reports menu", menu != null);

        ProductSalesReportActivity report = openReport("Product Sales Report");
        // Today's total is 2 x 150 + 1 x 150 = 450; yesterday's 150 is left out because the screen
        // opens on today's range.
        awaitTotal(report, R.id.totalSales, "450.00");
        RecyclerView list = report.findViewById(R.id.recyclerView);
        // Robolectric creates no row views until the list is measured and laid out, so
        // getChildAt(0) would be null without these two steps.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        // Sugar is the only product sold, so it is the first and only row.
        assertTrue(shows(list.getChildAt(0), "Sugar 1kg"));

        list.getChildAt(0).performClick();
        Intent perDay = shadowOf(report).getNextStartedActivity();
        // Tapping a product row passes its id to the per-day screen under "product_id".
        assertEquals(sugar.getId(), perDay.getStringExtra("product_id"));
        DailyProductSalesActivity days = Robolectric.buildActivity(DailyProductSalesActivity.class, perDay).setup().get();
        awaitTotal(days, R.id.totalSales, "450.00");
        // The per-day path carries the from date, the to date (both today here), then the product
        // id.
        assertEquals("/HJYBCFRB/v1/reports/daily_product_sales/" + today() + "/" + today() + "/" + sugar.getId(),
                lastGet("/HJYBCFRB/v1/reports/daily_product_sales/"));
    }

    @Test
    public void customerCashierAndLocationSalesOfToday() throws Exception {
        sellAndBuy();
        CustomerSalesReportActivity customers = openReport("Customer Sales Report");
        awaitTotal(customers, R.id.totalSales, "450.00");
        assertTrue(listShows(customers, "Mary Wanjiku"));
        // The two sales with a null customer are listed under this name.
        assertTrue(listShows(customers, "Walk-in Customer"));

        UserSalesReportActivity cashiers = openReport("Cashier's Sales Report");
        awaitTotal(cashiers, R.id.totalSales, "450.00");
        // All three of today's sales were made by the one logged-in user, so there is a single
        // cashier row.
        assertEquals(1, ((RecyclerView) cashiers.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        SalesPerLocationReportActivity locations = openReport("Sales Per Location Report");
        awaitTotal(locations, R.id.totalSales, "450.00");
        // All three sales used the location from Prefs, so there is a single location row.
        assertEquals(1, ((RecyclerView) locations.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void revenuePerPaymentMethodAndMpesaTransactions() throws Exception {
        sellAndBuy();
        SalesPerPaymentMethod methods = openReport("Sales Revenue Report");
        awaitTotal(methods, R.id.totalSales, "450.00");
        assertTrue(listShows(methods, "Cash"));
        assertTrue(listShows(methods, "M-Pesa"));

        MpesaPaymentReportActivity mpesa = openReport("M-Pesa Transactions Report");
        // Only the single QX12 unit (1 x 150) was paid by M-Pesa.
        awaitTotal(mpesa, R.id.totalSales, "150.00");
        assertTrue(listShows(mpesa, "QX12"));
    }

    @Test
    public void eachPeriodChoiceSendsItsDates() throws Exception {
        sellAndBuy();
        ProductSalesReportActivity report = openReport("Product Sales Report");
        awaitTotal(report, R.id.totalSales, "450.00");
        // The product sales report uses this path, not the daily_product_sales path checked in the
        // first test.
        String path = "/HJYBCFRB/v1/sales_per_product/";

        pickPeriod(report, "Yesterday");
        awaitTotal(report, R.id.totalSales, "150.00");
        assertEquals(path + day(1) + "/" + day(1), lastGet(path));
        pickPeriod(report, "Last 7 Days");
        // Seven days back from today takes in yesterday too: 450 + 150 = 600.
        awaitTotal(report, R.id.totalSales, "600.00");
        assertEquals(path + day(7) + "/" + today(), lastGet(path));
        pickPeriod(report, "Today");
        awaitTotal(report, R.id.totalSales, "450.00");
        assertEquals(path + today() + "/" + today(), lastGet(path));
        pickPeriod(report, "Last Month");
        // Yesterday's sale falls in last month only on the first day of a month, so no fixed total
        // fits here; the wait is on the path that was sent.
        idleUntil("last month", () -> (path + lastMonth()[0] + "/" + lastMonth()[1]).equals(lastGet(path)));
        pickCustomRange(report, 1, 0);
        // A custom range from one day ago to today covers both days: 450 + 150 = 600.
        awaitTotal(report, R.id.totalSales, "600.00");
        assertEquals(path + day(1) + "/" + today(), lastGet(path));
        // View sends the range the From/To fields show.
        pickPeriod(report, "Yesterday");
        awaitTotal(report, R.id.totalSales, "150.00");
        // Counts the sends of this range before View is pressed, so the wait below proves that
        // View sends the same range once more even though it has not changed.
        int sent = sent(path + day(1) + "/" + day(1));
        report.findViewById(R.id.btn_view).performClick();
        idleUntil("view", () -> sent(path + day(1) + "/" + day(1)) == sent + 1);
    }

    @Test
    public void noAccessShowsTheAccessDialogAndNoConnectionItsMessage() throws Exception {
        sellAndBuy();
        // An extra character on the token makes the server refuse every report.
        loseAccess();
        CustomerSalesReportActivity denied = openReport("Customer Sales Report");
        idleUntil("the access dialog", () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && shows(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                "You are not authorized to access this report.Kindly contact admin."));

        // Removing the extra character restores the token, so the offline screen below fails only
        // because it cannot connect.
        Prefs.setToken(app, token().substring(0, token().length() - 1));
        goOffline();
        ProductSalesReportActivity offline = openReport("Product Sales Report");
        idleUntil("the connection message", () -> text(offline, R.id.txtErrorMessage).startsWith(
                "You have no active Internet connection to access this report."));
        // Back online, Retry sends the range the screen shows again.
        System.setProperty("superior.api.url", server.baseUrl());
        // The client is rebuilt so that the restored server URL takes effect before Retry is
        // pressed.
        RetrofitProvider.resetClient();
        offline.findViewById(R.id.btn_retry).performClick();
        awaitTotal(offline, R.id.totalSales, "450.00");
    }

    @Test
    public void theSalesSummarysMoreReportsOpensTheMenuWhichWarnsWhenOffline() throws Exception {
        // Only a login is needed here, because the test checks the menu's offline warning and
        // shows no report data.
        logIn();
        MainActivityDash dash = Robolectric.buildActivity(MainActivityDash.class).setup().get();
        ((NavigationView) dash.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_daily_report, 0);
        idleUntil("the sales summary", () -> dash.findViewById(R.id.btn_more_reports) != null);
        dash.findViewById(R.id.btn_more_reports).performClick();
        Intent opened = shadowOf(dash).getNextStartedActivity();
        // Unlike the first test there is no null check, so if the menu is never started this
        // throws instead of failing an assertion.
        while (!opened.getComponent().getClassName().equals(ReportsActivity.class.getName())) {
            opened = shadowOf(dash).getNextStartedActivity();
        }

        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) app.getSystemService(
                android.content.Context.CONNECTIVITY_SERVICE);
        // With no active network info, the menu treats the device as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        ReportsActivity menu = Robolectric.buildActivity(ReportsActivity.class, opened).setup().get();
        RecyclerView list = menu.findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 20000);
        list.getChildAt(0).performClick();
        // When offline, tapping a report starts nothing.
        assertEquals(null, shadowOf(menu).getNextStartedActivity());
        // The message can come as a plain toast or inside a toast's custom view, so either one
        // passes.
        assertTrue(org.robolectric.shadows.ShadowToast.showedToast("You have no Internet Connection to access this report")
                || shows(org.robolectric.shadows.ShadowToast.getLatestToast().getView(),
                "You have no Internet Connection to access this report"));
    }
}
