/*
 * Drives the stock screens end to end against server data. The dashboard's stock button opens the
 * tabbed stock screen, the insights link opens My Stock, and a row in either opens StockDetails
 * for that product. Each test first creates a business and its products through the base helpers.
 * It then waits with idleUntil and settle for asynchronous loads before asserting on tabs, badges
 * and rows. Screens are started by following the intent the previous activity fired, so each test
 * reads the started intents in order.
 */
package com.talsalio.superior.ui.stock;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.talsalio.superior.R;
import com.talsalio.superior.ui.MainActivityDash;
import com.talsalio.superior.ui.products.AddProduct;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StockOverviewTest extends StockTestBase {

    /** J1: the dashboard's stock button opens the tabs; a product's row opens its stock per location. */
    @Test
    public void stockTabsSortProductsAndOpenDetails() throws Exception {
        shop();
        String sugar = product("Sugar", 10, 2);
        product("Salt", 0, 2);
        // Rice has 3 against a minimum of 5 and Oil 1 against 5, so both fall below the reorder
        // level; with Sugar and Beans in stock and Salt at 0, this gives the badges 2, 1 and 2
        // asserted below.
        product("Rice", 3, 5);
        product("Beans", 8, 2);
        product("Oil", 1, 5);
        MainActivityDash dash = start(MainActivityDash.class, new Intent(app, MainActivityDash.class));
        dash.findViewById(R.id.my_stock).performClick();
        StockSectionedActivity stock = follow(dash, StockSectionedActivity.class);
        // start() overwrites lastController for every screen it starts, so the controller of the
        // tabs is kept here before StockDetails is started further down.
        ActivityController<?> tabsController = lastController;
        TabLayout tabs = stock.findViewById(R.id.tab_layout);
        // The tabs are asserted only after the status list holds three entries, which the test
        // takes as the point where the stock has loaded.
        idleUntil("stock", () -> stock.getStatusList().size() == 3);
        settle(200);
        assertEquals("In Stock", tabs.getTabAt(1).getText().toString());
        assertEquals(2, tabs.getTabAt(1).getBadge().getNumber());
        assertEquals(1, tabs.getTabAt(2).getBadge().getNumber());
        assertEquals(2, tabs.getTabAt(3).getBadge().getNumber());

        ViewPager2 pager = stock.findViewById(R.id.view_pager);
        // ViewPager2's FragmentStateAdapter tags each page fragment "f" plus its item id, which is
        // how the summary page at position 0 is found.
        Fragment summary = stock.getSupportFragmentManager().findFragmentByTag("f" + pager.getAdapter().getItemId(0));
        assertTrue(hasText(row(summary.getView().findViewById(R.id.recyclerView), "In Stock"), "2"));

        tabs.getTabAt(1).select();
        settle(200);
        Fragment inStock = stock.getSupportFragmentManager().findFragmentByTag("f" + pager.getAdapter().getItemId(1));
        RecyclerView list = inStock.getView().findViewById(R.id.recyclerView);
        ((EditText) inStock.getView().findViewById(R.id.et_search)).setText("sug");
        assertEquals(1, rows(list));
        row(list, "Sugar").performClick();
        StockDetails details = follow(stock, StockDetails.class);
        assertEquals(sugar, details.getIntent().getStringExtra("product_id"));
        RecyclerView locations = details.findViewById(R.id.recyclerView);
        assertTrue(hasText(row(locations, mainShop), "10"));
        assertTrue(hasText(row(locations, STORE), "0"));

        tabs.getTabAt(3).select();
        settle(200);
        Fragment below = stock.getSupportFragmentManager().findFragmentByTag("f" + pager.getAdapter().getItemId(3));
        assertTrue(hasText(row(below.getView().findViewById(R.id.recyclerView), "Oil"), "Below Reorder Level"));

        // Turning the phone recreates the tabs, which load the stock again.
        tabsController.recreate();
        StockSectionedActivity turned = (StockSectionedActivity) tabsController.get();
        idleUntil("stock after turning", () -> turned.getStatusList().size() == 3);
    }

    /** J2: the dashboard's "more stock" link opens My Stock, which lists the inventory from the server; a row opens that product's stock per location. */
    @Test
    public void myStockListsTheInventory() throws Exception {
        shop();
        String sugar = product("Sugar", 10, 2);
        StockActivity mine = myStock();
        // Takes the first screen My Stock starts off the list, so that follow() below reads the
        // intent fired by the row tap.
        started(mine);
        RecyclerView list = mine.findViewById(R.id.recyclerView);
        // The adapter may still be unset until the inventory arrives, so it is checked for null
        // before its count is read.
        idleUntil("the inventory", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        settle(200);
        assertTrue(hasText(row(list, "Sugar"), "10"));
        row(list, "Sugar").performClick();
        StockDetails details = follow(mine, StockDetails.class);
        assertEquals(sugar, details.getIntent().getStringExtra("product_id"));
        assertTrue(hasText(row(details.findViewById(R.id.recyclerView), mainShop), "10"));
    }

    /** J2, no stock: a business without stock is offered to add an item. */
    @Test
    public void myStockOffersToAddAnItemWhenThereIsNoStock() throws Exception {
        shop();
        StockActivity mine = myStock();
        assertEquals(StockSectionedActivity.class.getName(), started(mine).getComponent().getClassName());
        idleUntil("the inventory", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "No Stock".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString()));
        pressDialog(DialogInterface.BUTTON_POSITIVE);
        // The dialog's positive button starts AddProduct, which is read as the next intent after
        // the StockSectionedActivity one taken above.
        assertEquals(AddProduct.class.getName(), started(mine).getComponent().getClassName());
    }

    /** My Stock, opened from the business insights the dashboard's drawer shows. */
    private StockActivity myStock() throws Exception {
        MainActivityDash dash = start(MainActivityDash.class, new Intent(app, MainActivityDash.class));
        ((NavigationView) dash.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_dashboard, 0);
        settle(200);
        dash.getSupportFragmentManager().findFragmentById(R.id.content).getView().findViewById(R.id.more_stock).performClick();
        return follow(dash, StockActivity.class);
    }
}
