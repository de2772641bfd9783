/*
 * Walks a new purchase from the list's add button through the product picker, where a line of 3
 * units at 75 is added. It then moves to the detail screen, which asks for a location straight
 * away, and then for a supplier when the supplier name is tapped. Both pickers are driven by
 * starting the requested activity from its captured intent and feeding its result back to the
 * detail screen. The test ends by checking the receipt.
 */
package com.talsalio.superior.ui.purchases.receive_purchases;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talsalio.superior.R;
import com.talsalio.superior.models.PurchaseItemParticulars;
import com.talsalio.superior.ui.purchases.PurchasesTestBase;
import com.talsalio.superior.ui.shoplocations.ListLocationsActivity;
import com.talsalio.superior.ui.supplier.SupplierActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Starting a purchase from the purchases list, adding a line, and reviewing it with its location and supplier. */
public class ReceivePurchaseTest extends PurchasesTestBase {

    @Test
    public void startPurchaseAddLineAndSetLocationAndSupplier() throws Exception {
        setUpShop();
        PurchasesActivity purchases = start(PurchasesActivity.class, new Intent(app, PurchasesActivity.class));
        // The add button stores a new purchase and opens the product picker carrying its id.
        purchases.findViewById(R.id.fab_add_purchase).performClick();
        AddPurchaseProductActivity picker = startNext(purchases, AddPurchaseProductActivity.class);
        String purchaseId = picker.getIntent().getStringExtra("purchase_id");
        await("purchase stored", () -> purchase(purchaseId) != null);

        picker.findViewById(R.id.bt_add).performClick();
        // The add-product button starts another activity tagged "for_purchase"; the test only
        // checks that intent and goes on with the picker.
        assertEquals("for_purchase", shadowOf(picker).getNextStartedActivity().getStringExtra("type"));
        RecyclerView products = picker.findViewById(R.id.recyclerView);
        await("products listed", () -> rows(products) == 1);
        // Searching "tea" hides the single product, and "sug" brings it back.
        type(picker, R.id.et_search, "tea");
        await("search filters", () -> rows(products) == 0);
        type(picker, R.id.et_search, "sug");
        await("search finds", () -> rows(products) == 1);
        row(products, 0).performClick();
        pass(100);
        // The quantity dialog is a fragment tagged "salesmodal".
        View dialog = picker.getSupportFragmentManager().findFragmentByTag("salesmodal").getView();
        assertEquals("Sugar", text(dialog, R.id.product_name));
        // Three taps on add give a quantity of 3, which the stored line confirms below.
        dialog.findViewById(R.id.add).performClick();
        dialog.findViewById(R.id.add).performClick();
        dialog.findViewById(R.id.add).performClick();
        type(dialog, R.id.edt_cost, "75");
        dialog.findViewById(R.id.btn_save).performClick();
        await("line stored", () -> items(purchaseId).size() == 1);
        await("cart shows the line", () -> picker.findViewById(R.id.lyt_items_add).getVisibility() == View.VISIBLE);
        // `items_no` counts lines, not units, so one line of 3 units shows "1".
        assertEquals("1", text(picker, R.id.items_no));
        PurchaseItemParticulars line = items(purchaseId).get(0);
        assertEquals("3", line.getUnits());
        assertEquals(75.0, line.getBuyingPrice(), 0.001);

        picker.findViewById(R.id.btn_next).performClick();
        PurchaseItemDetailActivity detail = startNext(picker, PurchaseItemDetailActivity.class);
        // 3 units × 75 = 225.
        await("total shown", () -> text(detail, R.id.total_cost).contains("225"));
        assertEquals(purchaseId, text(detail, R.id.receipt_no));

        // A purchase without a location asks for one at once.
        ShadowActivity.IntentForResult askLocation = shadowOf(detail).getNextStartedActivityForResult();
        // Runs the location list from the intent the detail screen sent, then hands its result
        // code and intent back to the detail screen as the reply.
        ListLocationsActivity locations = start(ListLocationsActivity.class, askLocation.intent);
        RecyclerView shops = locations.findViewById(R.id.recyclerView);
        await("locations listed", () -> rows(shops) == 1);
        row(shops, 0).performClick();
        shadowOf(detail).receiveResult(askLocation.intent, shadowOf(locations).getResultCode(), shadowOf(locations).getResultIntent());
        await("location stored", () -> locationId.equals(purchase(purchaseId).getLocationId()));
        // Accepts the toast whether or not anything comes before the location name.
        await("location toast", () -> (" Main Shop added successfully").equals(toast()) || String.valueOf(toast()).endsWith("Main Shop added successfully"));

        // Tapping the supplier name opens the supplier list for a result, handled the same way as
        // the location.
        detail.findViewById(R.id.customer_name).performClick();
        ShadowActivity.IntentForResult askSupplier = shadowOf(detail).getNextStartedActivityForResult();
        SupplierActivity suppliers = start(SupplierActivity.class, askSupplier.intent);
        RecyclerView supplierList = suppliers.findViewById(R.id.recyclerView);
        await("suppliers listed", () -> rows(supplierList) == 1);
        row(supplierList, 0).performClick();
        shadowOf(detail).receiveResult(askSupplier.intent, shadowOf(suppliers).getResultCode(), shadowOf(suppliers).getResultIntent());
        await("supplier stored", () -> supplierId.equals(purchase(purchaseId).getSupplierId()));
        assertEquals("Acme Traders", text(detail, R.id.customer_name));

        detail.findViewById(R.id.lytViewReceipt).performClick();
        await("receipt shown", () -> detail.findViewById(R.id.receipt_body) != null
                && text(detail, R.id.receipt_body).contains("3 Sugar @ 75.0"));
        // The receipt labels the supplier as "Customer".
        assertTrue(text(detail, R.id.receipt_body), text(detail, R.id.receipt_body).contains("Customer: Acme Traders"));
    }
}
