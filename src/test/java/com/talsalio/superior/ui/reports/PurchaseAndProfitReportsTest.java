/*
 * Tests the purchase reports and the gross-profit reports, each opened through `openReport` by its
 * menu title, against the sales and purchases set up by `sellAndBuy`. The purchase reports total
 * 1,000.00 and each profit report totals 150.00. The per-sale and per-product profit reports are
 * followed into the activity a row click starts.
 */
package com.talsalio.superior.ui.reports;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.talsalio.superior.R;
import com.talsalio.superior.ui.sales.SaleDetails;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The purchases and gross-profit reports of the reports menu, over what the shop bought and sold through the app. */
public class PurchaseAndProfitReportsTest extends ReportsTestBase {

    @Test
    public void purchasesPerSupplierAndPerProduct() throws Exception {
        sellAndBuy();
        PurchasesPerSupplierReportActivity suppliers = openReport("Purchases Per Supplier");
        // Purchases total 1,000.00, shown with a thousands separator.
        awaitTotal(suppliers, R.id.totalSales, "1,000.00");
        assertTrue(listShows(suppliers, "Bidco"));

        PurchasesPerProductReportActivity products = openReport("Purchases Per Product Report");
        awaitTotal(products, R.id.totalSales, "1,000.00");
        assertTrue(listShows(products, "Sugar 1kg"));
    }

    @Test
    public void grossProfitPerSaleOpensTheSale() throws Exception {
        sellAndBuy();
        GrossProfitPerSalesReportActivity report = openReport("Sales Gross Profit ");
        awaitTotal(report, R.id.totalSales, "150.00");
        RecyclerView list = report.findViewById(R.id.recyclerView);
        // The profit per sale report lists two sales.
        assertEquals(2, list.getAdapter().getItemCount());
        listShows(report, "");
        // `getChildAt` returns null unless the list already holds row views, so rows must exist
        // before the click.
        list.getChildAt(0).performClick();
        Intent sale = shadowOf(report).getNextStartedActivity();
        assertEquals(SaleDetails.class.getName(), sale.getComponent().getClassName());
        // The clicked row's receipt number matches the one passed to the sale screen.
        assertTrue(listShows(report, "Receipt No: " + sale.getStringExtra("receiptNo")));
    }

    @Test
    public void grossProfitPerProductShopAndCashier() throws Exception {
        sellAndBuy();
        GrossProfitPerProductReportActivity products = openReport("Product Sales Gross Profit ");
        awaitTotal(products, R.id.totalSales, "150.00");
        assertTrue(listShows(products, "Sugar 1kg"));
        RecyclerView list = products.findViewById(R.id.recyclerView);
        // Lays the list out by hand so its first row exists to be clicked.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        list.getChildAt(0).performClick();
        Intent perDay = shadowOf(products).getNextStartedActivity();
        // The per-day view receives the product's id and starts from today.
        assertEquals(sugar.getId(), perDay.getStringExtra("product_id"));
        assertEquals(today(), perDay.getStringExtra("fromDate"));

        GrossProfitPerShopReportActivity shops = openReport("Shop Sales Gross Profit");
        awaitTotal(shops, R.id.totalSales, "150.00");

        GrossProfitPerUsersReportActivity cashiers = openReport("Gross Profit Per Cashier's Sales");
        awaitTotal(cashiers, R.id.totalSales, "150.00");
        // A single cashier made all the sales, so the list has one row.
        assertEquals(1, ((RecyclerView) cashiers.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }
}
