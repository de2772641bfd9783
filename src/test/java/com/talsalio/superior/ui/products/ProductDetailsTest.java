/*
 * Tests of the product details screen; products are seeded on the server and pulled into Room
 * before the screen opens. One test checks the stock line and the purchases and sales sheets for
 * the shown product, including the empty state for yesterday. One deletes a product and checks
 * both the server and Room. One replaces the photo through an image pick and waits for the upload
 * to reach the server and the screen.
 */
package com.talsalio.superior.ui.products;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.talsalio.superior.R;
import com.talsalio.superior.models.Products;
import com.talsalio.superior.utils.Prefs;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class ProductDetailsTest extends ProductsTestBase {

    @Test
    public void salesAndPurchasesOfTheShownProduct() throws Exception {
        logIn();
        String sugar = serverProduct("Sugar", "100", "130", "120");
        String salt = serverProduct("Salt", "20", "30", "25");
        // Ten sugar bought and two sold leave 10 - 2 = 8, shown as 8.0 in stock; the sale's
        // payment of 290 covers 2 × 130 for sugar plus 30 for salt.
        call("POST", "v1/purchase", "{\"product_id\":\"" + sugar + "\",\"quantity\":10,\"buying_price\":100}");
        call("POST", "v1/sale", "{\"customerSale\":{\"products\":[{\"product_id\":\"" + sugar + "\",\"qty\":2,\"total\":130},"
                + "{\"product_id\":\"" + salt + "\",\"qty\":1,\"total\":30}],\"payments\":[{\"type\":\"c\",\"amount\":290}]}}");
        pull();
        // Both products are passed as the list, at position 0, so Sugar is the one shown.
        ProductDetailsActivity details = details(stored("Sugar", "Salt"), 0);
        idleUntil("details", () -> text(details, R.id.product_name).equals("Sugar"));
        idleUntil("stock", () -> text(details, R.id.stock).equals("8.0 in stock"));
        assertEquals("In Stock", text(details, R.id.stock_status));

        details.findViewById(R.id.lytPurchases).performClick();
        View purchases = latestDialog();
        // The chart's data arrives after loading, so the test waits for it to be non-null before
        // reading its labels.
        idleUntil("purchases of today", () -> ((BarChart) purchases.findViewById(R.id.barchart)).getData() != null);
        assertEquals(Arrays.asList("Sugar"), ((BarChart) purchases.findViewById(R.id.barchart)).getData().getXVals());
        assertEquals(1, rows(purchases.findViewById(R.id.recyclerView)));
        ShadowDialog.getLatestDialog().dismiss();

        details.findViewById(R.id.lytSales).performClick();
        View sales = latestDialog();
        RecyclerView list = sales.findViewById(R.id.recyclerView);
        idleUntil("sales of today", () -> list.getAdapter() != null);
        assertEquals(1, rows(list));
        // Salt was in the same sale, yet only Sugar is labelled: the sheet covers the shown
        // product alone.
        assertEquals(Arrays.asList("Sugar"), ((BarChart) sales.findViewById(R.id.barchart)).getData().getXVals());

        // Yesterday had no sales: the sheet says so.
        ((Spinner) sales.findViewById(R.id.sp_date)).setSelection(2);
        idleUntil("yesterday", () -> text(sales, R.id.txtError).equals("No sales data available for Sugar"));
        // With no data the chart is hidden, and the message in txtError takes its place.
        assertEquals(View.GONE, sales.findViewById(R.id.barchart).getVisibility());
        assertEquals("Yesterday's Product Sales Report", text(sales, R.id.reportTitle));
    }

    @Test
    public void deleteAProduct() throws Exception {
        logIn();
        serverProduct("Soap", "40", "60", "55");
        pull();
        List<Products> list = stored("Soap");
        ProductDetailsActivity details = details(list, 0);
        idleUntil("details", () -> text(details, R.id.product_name).equals("Soap"));

        details.findViewById(R.id.delete).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil("deleted and closed", details::isFinishing);
        // The server answers 404 for the deleted id, so the delete reached the server and not only
        // Room.
        assertEquals(404, api().getProductById(Prefs.getToken(app), "v1", list.get(0).getId()).execute().code());
        // Room may be cleared after the screen closes, so this is polled; a DAO failure is
        // rethrown as an AssertionError, ending the wait with a failure.
        idleUntil("gone from Room", () -> {
            try {
                return onIo(() -> db().getProductDao().findProductByName("Soap")) == null;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void changeTheProductPhoto() throws Exception {
        logIn();
        serverProduct("Juice", "50", "80", "70");
        pull();
        ProductDetailsActivity details = details(stored("Juice"), 0);
        idleUntil("details", () -> text(details, R.id.product_name).equals("Juice"));
        // Storage permissions are granted up front, so no permission request stands between the
        // tap and the pick intent checked below.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        details.findViewById(R.id.editImage).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(details).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        settle(300);
        // The pick result carries the content Uri that pickedImage serves, backed by a 1x1 PNG
        // file.
        shadowOf(details).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(pickedImage()));
        View confirm = latestDialog();
        assertEquals("Juice", text(confirm, R.id.tv_product_name));
        confirm.findViewById(R.id.btn_save).performClick();

        // Polls the server until its first product lists four image URLs, which the test takes to
        // mean the upload has completed.
        idleUntil("uploaded and set", () -> {
            try {
                return api().getProducts(Prefs.getToken(app)).execute()
                        .body().get(0).getImageUrls().size() == 4;
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        });
        idleUntil("shown", () -> details.productImage.getDrawable() instanceof BitmapDrawable);
        // The Room copy of the product also gets an image value after the upload.
        assertNotNull(stored("Juice").get(0).getProductImage());
    }
}
