/*
 * Creates a transfer of four units on the server from the main shop to the store, then walks the
 * stock screens as a user would. The transit menu lists one route, the route shows its origin and
 * destination, and receiving its only transfer goes through a confirm dialog. The receipt is then
 * checked three ways: by the toast, by the store's level, and by an in-transit list that is empty
 * on the server and on screen.
 */
package com.talsalio.superior.ui.stock.transfer;

import android.content.DialogInterface;

import androidx.recyclerview.widget.RecyclerView;

import com.talsalio.superior.R;
import com.talsalio.superior.ui.stock.StockSectionedActivity;
import com.talsalio.superior.ui.stock.StockTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J9: incoming transfers grouped by route, and one of them received at its destination. */
public class StockInTransitTest extends StockTestBase {

    @Test
    public void transferInTransitIsReceived() throws Exception {
        shop();
        String sugar = product("Sugar", 10, 2);
        pull();
        // The transfer is made on the server after the pull. Its quantity of 4 is what the row
        // shows and what the store's level must reach once the transfer is received.
        call("POST", "v2/transfer", "{\"transfer\":{\"date\":\"2024-05-02\",\"reason\":\"Restock\",\"quantity\":\"4\",\"product\":\""
                + sugar + "\",\"origin\":\"" + mainShop + "\",\"destination\":\"" + STORE + "\"}}");
        StockSectionedActivity stock = stockTabs();
        stock.findViewById(R.id.more).performClick();
        pickMenu("Stock in Transit");
        StockInTransitGroupByLocActivity routes = follow(stock, StockInTransitGroupByLocActivity.class);
        RecyclerView routeList = routes.findViewById(R.id.recyclerView);
        idleUntil("the routes", () -> rows(routeList) == 1);
        // The route row is found by its count label, so one transfer on the route gives "1
        // Transfers".
        row(routeList, "1 Transfers").performClick();
        StockInTransitActivity route = follow(routes, StockInTransitActivity.class);
        assertEquals("From: " + mainShop, text(route, R.id.txtFromTransfer));
        assertEquals("To: " + STORE, text(route, R.id.txtTo));
        RecyclerView items = route.findViewById(R.id.recyclerView);
        idleUntil("the transfer", () -> rows(items) == 1);
        assertTrue(hasText(row(items, "Sugar"), "4 Units"));
        row(items, "Restock").findViewById(R.id.receive).performClick();
        pressDialog(DialogInterface.BUTTON_POSITIVE);
        // The refresh that follows shows its own toast, which can come before this check.
        idleUntil("the receipt", () -> ShadowToast.showedToast("Received successfully"));
        assertEquals(4, level(sugar, STORE), 0);
        assertEquals(0, inTransit().size());
        idleUntil("the list emptied", () -> rows(items) == 0);
    }
}
