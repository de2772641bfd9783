/*
 * Tests starting a new sale from the dashboard. The new-sale button stores a receipt in Room and
 * opens the product picker with its number. Products are chosen through a bottom sheet, with a
 * variation and price type, and land in the cart and the database. Next then opens the receipt
 * details for the same number. An empty cart is sent straight back from the details screen to the
 * picker, with a toast.
 */
package com.talsalio.superior.ui.sales;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.talsalio.superior.R;
import com.talsalio.superior.models.ReceiptParticular;
import com.talsalio.superior.ui.MainActivityDash;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class NewSaleTest extends SalesTestBase {

    /**
     * Taps the product's row and returns the view of the DialogFragment tagged "salesmodal"; the
     * test fails if no such sheet appeared.
     */
    private View sheet(AddSaleProductsActivity picker, String product) throws Exception {
        RecyclerView list = picker.findViewById(R.id.recyclerView);
        row(list, product).performClick();
        settle(100);
        DialogFragment sheet = (DialogFragment) picker.getSupportFragmentManager().findFragmentByTag("salesmodal");
        assertNotNull("sale sheet", sheet);
        return sheet.getView();
    }

    @Test
    public void newSaleFromTheDashboardPutsProductsWithVariationAndPriceInTheCart() throws Exception {
        logIn();
        product("p1", "Sugar", "150", "120", "0");
        // Shirt is flagged as having variations and Sugar is not, so only Shirt's sheet lists
        // variation radio buttons.
        product("p2", "Shirt", "1000", "800", "1");
        variation("v1", "p2", "Small", "700");
        variation("v2", "p2", "Large", "900");
        MainActivityDash dash = dashboard();
        dash.findViewById(R.id.fab_new_sale).performClick();
        AddSaleProductsActivity picker = follow(dash, AddSaleProductsActivity.class);
        // The receipt must already be stored when the picker opens, before any product is added.
        String receiptNo = picker.getIntent().getStringExtra("receipt_no");
        assertNotNull("receipt stored", onIo(() -> db().getReceiptDao().findReceiptById(receiptNo)));
        RecyclerView list = picker.findViewById(R.id.recyclerView);
        idleUntil("products listed", () -> rows(list) == 2);

        ((EditText) picker.findViewById(R.id.et_search)).setText("shi");
        // The search text "shi" leaves only Shirt in the list.
        idleUntil("search", () -> rows(list) == 1);
        View shirt = sheet(picker, "Shirt");
        RadioGroup variations = shirt.findViewById(R.id.radioVariation);
        idleUntil("variations", () -> variations.getChildCount() == 2);
        // The button with id 1 must be Large, since the cost field then shows its price of 900.
        variations.findViewById(1).performClick();
        assertEquals("900", text(shirt, R.id.edt_cost));
        // Together the two taps leave the units at 2, as the stored line checks below.
        shirt.findViewById(R.id.add).performClick();
        shirt.findViewById(R.id.add).performClick();
        shirt.findViewById(R.id.btn_save).performClick();
        idleUntil("cart 1", () -> "1".equals(text(picker, R.id.items_no)));

        picker.findViewById(R.id.bt_clear).performClick();
        idleUntil("all products", () -> rows(list) == 2);
        View sugar = sheet(picker, "Sugar");
        // The wholesale option prices Sugar at 120 instead of its retail price of 150.
        sugar.findViewById(R.id.radio_type_wholesale).performClick();
        ((EditText) sugar.findViewById(R.id.edt_amount)).setText("3");
        sugar.findViewById(R.id.btn_save).performClick();
        idleUntil("cart 2", () -> "2".equals(text(picker, R.id.items_no)));
        // The cart total is 2 × 900 + 3 × 120 = 1800 + 360 = 2160.
        assertEquals(money(2160), text(picker, R.id.items_cost));

        List<ReceiptParticular> items = onIo(() -> db().getReceiptParticularDao().getParticularsByReceipt(receiptNo));
        assertEquals(2, items.size());
        // The DAO's order is not assumed, so the Shirt line is picked by its product id.
        ReceiptParticular s = items.get(0).getProduct().equals("p2") ? items.get(0) : items.get(1);
        assertEquals("2", s.getUnits());
        assertEquals("900", s.getPrice());
        assertEquals("v2", s.getVarId());
        assertEquals("Large", s.getVarName());
        ReceiptParticular g = items.get(0) == s ? items.get(1) : items.get(0);
        assertEquals("120", g.getPrice());

        picker.findViewById(R.id.btn_next).performClick();
        ReceiptDetailsActivity details = follow(picker, ReceiptDetailsActivity.class);
        assertEquals(receiptNo, text(details, R.id.receipt_no));
        idleUntil("items", () -> rows(details.findViewById(R.id.recyclerView)) == 2);
    }

    @Test
    public void anEmptyCartIsSentBackToPickProducts() throws Exception {
        logIn();
        product("p1", "Sugar", "150", "120", "0");
        MainActivityDash dash = dashboard();
        dash.findViewById(R.id.fab_new_sale).performClick();
        AddSaleProductsActivity picker = follow(dash, AddSaleProductsActivity.class);
        // The cart bar stays hidden while nothing is in the cart.
        assertEquals(View.GONE, picker.findViewById(R.id.lyt_items_add).getVisibility());
        picker.findViewById(R.id.btn_next).performClick();
        ReceiptDetailsActivity details = follow(picker, ReceiptDetailsActivity.class);
        // The details screen immediately restarts the picker with the same receipt number and
        // finishes itself.
        AddSaleProductsActivity again = follow(details, AddSaleProductsActivity.class);
        assertTrue(details.isFinishing());
        assertEquals(picker.getIntent().getStringExtra("receipt_no"), again.getIntent().getStringExtra("receipt_no"));
        assertEquals("No items for this receipt.Kindly add", ShadowToast.getTextOfLatestToast());
    }
}
