/*
 * Tests that the product list acts as a picker or as a browser, depending on how it is launched.
 * When the purchase screen or the daily sales report launches it for a result, it is titled Select
 * Product, and a tapped row finishes it with that product as its result. A plain launch titles it
 * My Products, and a tapped row opens the product's details instead.
 */
package com.talsalio.superior.ui.products;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.talsalio.superior.R;
import com.talsalio.superior.ui.purchases.PurchaseActivity;
import com.talsalio.superior.ui.reports.DailyProductSalesActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PickProductTest extends ProductsTestBase {

    @Test
    public void purchasePicksAProductAndGetsItBack() throws Exception {
        logIn();
        serverProduct("Sugar 1kg", "120", "150", "140");
        serverProduct("Salt", "20", "30", "25");
        pull();

        PurchaseActivity purchase = start(PurchaseActivity.class, new Intent(app, PurchaseActivity.class));
        // The purchase screen starts the product picker for a result as soon as it is set up, so
        // this intent is already queued.
        Intent pickIntent = shadowOf(purchase).getNextStartedActivityForResult().intent;
        ProductsActivity picker = start(ProductsActivity.class, pickIntent);
        assertEquals("Select Product", picker.getSupportActionBar().getTitle());
        RecyclerView list = picker.findViewById(R.id.recyclerView);
        idleUntil("products listed", () -> rows(list) == 2);
        ((EditText) picker.findViewById(R.id.et_search)).setText("salt");
        // The search is expected to leave Salt in row 0; without it, row 0 could be either of the
        // two pulled products.
        row(list, 0).performClick();

        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        shadowOf(purchase).receiveResult(pickIntent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals("Salt", text(purchase, R.id.product_name));
        // The purchase price 20 saved on the server comes back as the cost, formatted with two
        // decimals.
        assertEquals("20.00", text(purchase, R.id.edt_cost));
    }

    @Test
    public void pickingRulesFollowTheLaunch() throws Exception {
        logIn();
        serverProduct("Rice", "80", "100", "95");
        pull();

        // The daily product sales report opens the picker for a result without a purpose: it still picks.
        DailyProductSalesActivity report = start(DailyProductSalesActivity.class, new Intent(app, DailyProductSalesActivity.class));
        Intent open = shadowOf(report).getNextStartedActivityForResult().intent;
        // Built step by step instead of with start, so that the calling activity is set before
        // setup creates the picker and its onCreate can see it.
        ActivityController<ProductsActivity> pick = Robolectric.buildActivity(ProductsActivity.class, open);
        shadowOf(pick.get()).setCallingActivity(new ComponentName(app, DailyProductSalesActivity.class));
        ProductsActivity picker = pick.setup().get();
        assertEquals("Select Product", picker.getSupportActionBar().getTitle());
        RecyclerView pickList = picker.findViewById(R.id.recyclerView);
        idleUntil("products listed", () -> rows(pickList) == 1);
        row(pickList, 0).performClick();
        assertTrue(picker.isFinishing());
        shadowOf(report).receiveResult(open, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("Rice", text(report, R.id.product));

        // A plain launch (stock screen's "add item") browses: a row opens the product's details.
        Intent plain = new Intent(app, ProductsActivity.class);
        ProductsActivity browser = start(ProductsActivity.class, plain);
        assertEquals("My Products", browser.getSupportActionBar().getTitle());
        RecyclerView list = browser.findViewById(R.id.recyclerView);
        idleUntil("products listed", () -> rows(list) == 1);
        row(list, 0).performClick();
        // Browsing does not finish the list; the tap starts the details screen with a plain start,
        // which follow reads and checks by class name.
        assertFalse(browser.isFinishing());
        ProductDetailsActivity details = follow(browser, ProductDetailsActivity.class);
        idleUntil("details", () -> text(details, R.id.product_name).equals("Rice"));
    }
}
