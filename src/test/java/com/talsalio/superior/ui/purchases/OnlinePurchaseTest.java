/*
 * Drives the purchase screens from the drawer against a shop prepared by setUpShop. One test saves
 * a purchase through the API and checks that the server's list shows it. The other receives five
 * units of the product through the picker, the quantity, cost and location fields and two dialogs.
 * It then checks the toast, the server's stock and the day's purchase report. Screens start from
 * the intents their callers queued, and picker results go back with receiveResult.
 */
package com.talsalio.superior.ui.purchases;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.talsalio.superior.R;
import com.talsalio.superior.models.PurchaseItem;
import com.talsalio.superior.ui.MainActivityDash;
import com.talsalio.superior.ui.products.ProductsActivity;
import com.talsalio.superior.ui.purchases.receive_purchases.PurchasesActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The server's purchase list, reached from the drawer's Purchases item, and the one-product purchase sent online. */
public class OnlinePurchaseTest extends PurchasesTestBase {

    private PurchasesListActivity openFromDrawer() {
        MainActivityDash dash = start(MainActivityDash.class, new Intent(app, MainActivityDash.class));
        NavigationView drawer = dash.findViewById(R.id.nav_view);
        dash.onNavigationItemSelected(drawer.getMenu().findItem(R.id.nav_newpurchase));
        PurchasesListActivity list = startNext(dash, PurchasesListActivity.class);
        // The local purchases list opens over the server's list.
        assertEquals(PurchasesActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        return list;
    }

    @Test
    public void listsThePurchasesOnTheServer() throws Exception {
        setUpShop();
        // Saved straight on the server for today, with 5 as the unit count that the row shows
        // below.
        assertTrue(api().savePurchase(token, new PurchaseItem(1, productId, locationId, 5, "80", "100", "100", "90", "400",
                today(), "none"), "v1").execute().isSuccessful());
        PurchasesListActivity list = openFromDrawer();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        await("server purchases listed", () -> rows(rows) == 1);
        View row = row(rows, 0);
        // A row's receipt_no view carries the product name.
        assertEquals("Sugar", text(row, R.id.receipt_no));
        assertEquals("Total Units: 5", text(row, R.id.total));
    }

    @Test
    public void receiveOneProductOnline() throws Exception {
        setUpShop();
        PurchasesListActivity list = openFromDrawer();
        list.findViewById(R.id.fab_add_purchase).performClick();
        PurchaseActivity purchase = startNext(list, PurchaseActivity.class);

        // The product picker opens at once; picking returns the product.
        ShadowActivity.IntentForResult pick = shadowOf(purchase).getNextStartedActivityForResult();
        ProductsActivity products = start(ProductsActivity.class, pick.intent);
        RecyclerView productRows = products.findViewById(R.id.recyclerView);
        await("products listed", () -> rows(productRows) == 1);
        row(productRows, 0).performClick();
        shadowOf(purchase).receiveResult(pick.intent, shadowOf(products).getResultCode(), shadowOf(products).getResultIntent());
        // Gives the main looper time to apply the picked product before its name is read.
        pass(100);
        assertEquals("Sugar", text(purchase, R.id.product_name));

        type(purchase.findViewById(android.R.id.content), R.id.edt_quantity, "5");
        type(purchase.findViewById(android.R.id.content), R.id.edt_cost, "70");
        // The total is derived as quantity times cost: 5 × 70 = 350.0.
        assertEquals("350.0", text(purchase, R.id.edt_total));
        Spinner location = purchase.findViewById(R.id.sp_location);
        // Locations load asynchronously; the test waits for two entries and picks the second.
        await("locations loaded", () -> location.getAdapter().getCount() == 2);
        location.setSelection(1);
        pass(50);
        purchase.findViewById(R.id.savePurchase).performClick();

        AlertDialog amount = (AlertDialog) ShadowDialog.getLatestDialog();
        // The amount dialog's first EditText takes 350, the full total, so the payment matches the
        // purchase.
        find(amount.getWindow().getDecorView(), EditText.class).setText("350");
        amount.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(text(confirm.getWindow().getDecorView(), R.id.tv_content).contains("Units Received: 5"));
        confirm.findViewById(R.id.bt_accept).performClick();

        await("received", () -> purchase.isFinishing());
        assertEquals("Received Purchase of Sugar Successfully", toast());
        // The server's stock for the product after receiving is the 5 units, compared with a small
        // tolerance.
        assertEquals(5.0, serverStock(), 0.001);
        // Today's purchase report sums 5 × 70 = 350, returned as a two-decimal string.
        assertEquals("350.00", api().getPurchasePerProductReport(token, today(), today()).execute().body().getTotal());
    }

    /**
     * Depth-first search that returns the first view of the type, the root itself included, or
     * null when none is found.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
