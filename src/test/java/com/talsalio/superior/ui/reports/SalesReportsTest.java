package com.talsalio.superior.ui.reports;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.talsalio.superior.R;
import com.talsalio.superior.ui.MainActivityDash;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The sales reports of the reports menu, over what the shop sold through the app. */
public class SalesReportsTest extends ReportsTestBase {

    @Test
    public void productSalesFromTheDrawersReportsMenuAndOneProductsDays() throws Exception {
        sellAndBuy();
        ((NavigationView) dash.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_reports, 0);
        Intent menu = shadowOf(dash).getNextStartedActivity();
        while (menu != null && !menu.getComponent().getClassName().equals(ReportsActivity.class.getName())) {
            menu = shadowOf(dash).getNextStartedActivity();
        }
        assertTrue("the drawer opens the reports menu", menu != null);

        ProductSalesReportActivity report = openReport("Product Sales Report");
        awaitTotal(report, R.id.totalSales, "450.00");
        RecyclerView list = report.findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        assertTrue(shows(list.getChildAt(0), "Sugar 1kg"));

        list.getChildAt(0).performClick();
        Intent perDay = shadowOf(report).getNextStartedActivity();
        assertEquals(sugar.getId(), perDay.getStringExtra("product_id"));
        DailyProductSalesActivity days = Robolectric.buildActivity(DailyProductSalesActivity.class, perDay).setup().get();
        awaitTotal(days, R.id.totalSales, "450.00");
        assertEquals("/HJYBCFRB/v1/reports/daily_product_sales/" + today() + "/" + today() + "/" + sugar.getId(),
                lastGet("/HJYBCFRB/v1/reports/daily_product_sales/"));
    }
}
