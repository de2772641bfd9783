/*
 * Checks the all-sales screen, opened from the dashboard drawer, over sales posted straight to the
 * server, and then the sale details screen it leads to. The details test covers item and payment
 * lists, printing through a broadcast intent, the per-item returns form and the return menu
 * action. Amounts are compared through money(), so they match the way the screens format them.
 */
package com.talsalio.superior.ui.sales;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.talsalio.superior.R;
import com.talsalio.superior.ui.MainActivityDash;
import com.talsalio.superior.ui.returns.ReturnsModalFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AllSalesTest extends SalesTestBase {

    private AllSalesActivity allSalesFromTheDrawer() throws Exception {
        MainActivityDash dash = dashboard();
        NavigationView nav = dash.findViewById(R.id.nav_view);
        // Calling the listener directly mimics a tap on the drawer item; follow then picks up the
        // AllSalesActivity that was started and sets it up.
        dash.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_allsales));
        return follow(dash, AllSalesActivity.class);
    }

    @Test
    public void allSalesFromTheDrawerListTheServersSalesWithTheirTotal() throws Exception {
        logIn();
        serverProduct("p1", "Sugar", "150", "120");
        serverProduct("p2", "Salt", "50", "40");
        // R1 totals 2 x 150 + 1 x 50 = 350; with R2's 150 the screen's total is 500.
        postedSale("R1", daysAgo(0), null, new String[][]{{"p1", "2", "150"}, {"p2", "1", "50"}}, new String[][]{{"c", "350", ""}});
        postedSale("R2", daysAgo(1), null, new String[][]{{"p1", "1", "150"}}, new String[][]{{"m", "150", "QX1"}});
        AllSalesActivity all = allSalesFromTheDrawer();
        RecyclerView list = all.findViewById(R.id.recyclerView);
        idleUntil("sales listed", () -> rows(list) == 2);
        assertEquals(money(500), text(all, R.id.totalSales));
        assertEquals("2", text(all, R.id.nosales));
        View r1 = row(list, "# R1");
        assertTrue(hasText(r1, money(350)));
        assertTrue(hasText(r1, "Salt"));

        // Refresh reloads the list from the server, and it must again show exactly the same two
        // sales.
        shadowOf(all).clickMenuItem(R.id.action_refresh);
        idleUntil("reloaded", () -> rows(list) == 2);
    }

    @Test
    public void aServerSaleShowsItsDetailsPrintsAndOpensAReturn() throws Exception {
        logIn();
        serverProduct("p1", "Sugar", "150", "120");
        serverProduct("p2", "Salt", "50", "40");
        // R1 is paid 300 in cash and 50 by bank, 350 in all.
        postedSale("R1", daysAgo(0), null, new String[][]{{"p1", "2", "150"}, {"p2", "1", "50"}},
                new String[][]{{"c", "300", ""}, {"b", "50", ""}});
        AllSalesActivity all = allSalesFromTheDrawer();
        RecyclerView list = all.findViewById(R.id.recyclerView);
        idleUntil("sales listed", () -> rows(list) == 1);
        row(list, "# R1").performClick();
        SaleDetails details = follow(all, SaleDetails.class);
        RecyclerView items = details.findViewById(R.id.recyclerView);
        RecyclerView payments = details.findViewById(R.id.recyclerViewPayment);
        idleUntil("details", () -> rows(items) == 2 && rows(payments) == 2);
        assertEquals(money(350), details.totalView.getText().toString());
        assertTrue(hasText(row(payments, "Bank"), money(50)));

        shadowOf(details).clickMenuItem(R.id.action_print);
        // Printing starts no screen but hands the receipt text to another app through an intent
        // with this action.
        Intent print = started(details, i -> "pe.diegoveloper.printing".equals(i.getAction()));
        assertEquals("pe.diegoveloper.printing", print.getAction());
        String receipt = print.getStringExtra(Intent.EXTRA_TEXT);
        // Lines in the receipt text are separated by <BR>.
        assertTrue(receipt, receipt.contains("RECEIPT NO:  R1<BR>"));
        assertTrue(receipt, receipt.contains("Sugar <BR>"));
        assertTrue(receipt, receipt.contains("TOTAL COST: " + money(350)));
        // Both payment modes appear on one line, in the order they were paid.
        assertTrue(receipt, receipt.contains("MODE OF PAY:  Cash Bank"));

        // The Sugar row's more icon opens the returns form for that product.
        row(items, "Sugar").findViewById(R.id.imageMore).performClick();
        settle(50);
        ReturnsModalFragment returns = (ReturnsModalFragment) details.getSupportFragmentManager().findFragmentByTag("returns");
        assertEquals("Sugar", text(returns.getView(), R.id.product_name));

        shadowOf(details).clickMenuItem(R.id.action_return);
        // The return action leads back to the dashboard.
        started(details, i -> i.getComponent() != null && i.getComponent().getClassName().equals(MainActivityDash.class.getName()));
    }
}
