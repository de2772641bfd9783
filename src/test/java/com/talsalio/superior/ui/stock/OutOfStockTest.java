/*
 * Checks, under Robolectric, that the business insights reached through the dashboard drawer list
 * only the products with no units, and that tapping one opens its stock details per location. The
 * base class helpers create the data on the server and start each next screen from the intent the
 * previous one fired.
 */
package com.talsalio.superior.ui.stock;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.talsalio.superior.R;
import com.talsalio.superior.ui.MainActivityDash;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J4: the business insights' out-of-stock card lists the products without stock; one opens its stock details. */
public class OutOfStockTest extends StockTestBase {

    @Test
    public void outOfStockProductOpensItsStockPerShop() throws Exception {
        shop();
        // Salt has 0 units against a minimum of 2, so it is out of stock; Sugar, with 10, is not,
        // which is why exactly one row is expected.
        String salt = product("Salt", 0, 2);
        product("Sugar", 10, 2);
        MainActivityDash dash = start(MainActivityDash.class, new Intent(app, MainActivityDash.class));
        NavigationView drawer = dash.findViewById(R.id.nav_view);
        dash.onNavigationItemSelected(drawer.getMenu().findItem(R.id.nav_dashboard));
        settle(200);
        dash.findViewById(R.id.card_out_of_stock).performClick();
        OutStockProductsActivity out = follow(dash, OutStockProductsActivity.class);
        RecyclerView list = out.findViewById(R.id.recyclerView);
        idleUntil("out of stock", () -> rows(list) > 0);
        assertEquals(1, rows(list));
        row(list, "Salt").performClick();
        StockDetails details = follow(out, StockDetails.class);
        assertEquals(salt, details.getIntent().getStringExtra("product_id"));
        assertEquals("Salt Stock Details", text(details, R.id.title));
        RecyclerView locations = details.findViewById(R.id.recyclerView);
        // There are two rows, one for the main shop and one for the second shop added by shop();
        // Salt's main shop row shows its 0 units as "0.0".
        assertEquals(2, rows(locations));
        assertTrue(hasText(row(locations, mainShop), "0.0"));
    }
}
