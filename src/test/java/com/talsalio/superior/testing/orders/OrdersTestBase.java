package com.talsalio.superior.testing.orders;

import com.google.gson.JsonElement;
import com.talsalio.superior.models.BasicProduct;
import com.talsalio.superior.models.CustomerOrder;
import com.talsalio.superior.models.CustomerOrderItems;
import com.talsalio.superior.models.ItemsSold;
import com.talsalio.superior.models.NewCustomerSale;
import com.talsalio.superior.models.SalePayment;
import com.talsalio.superior.models.SalesItem;
import com.talsalio.superior.testing.admin.AdminTestBase;
import com.talsalio.superior.ui.MainActivityDash;

import android.content.Intent;
import android.widget.TextView;
import android.widget.Toast;

import lib.toast.styled.ToastIds;

import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;

import retrofit2.Response;

import static org.junit.Assert.assertTrue;

/** Helpers for the returns, credit and orders tests: server products and sales, server reads, the dashboard. */
public abstract class OrdersTestBase extends AdminTestBase {
    private int sales;

    /** A product created on the server, with opening stock at the owner's location. */
    protected BasicProduct serverProduct(String name, String retailPrice, double stock) throws Exception {
        Response<BasicProduct> r = api().saveProduct(token(),
                new BasicProduct(null, name, "100", retailPrice, retailPrice, 1, stock), "v1").execute();
        assertTrue("product: " + r.code(), r.isSuccessful());
        return r.body();
    }

    /** A sale stored on the server as the app's sync posts it; payment type "c" cash or "r" credit. */
    protected String serverSale(String productId, String units, String price, String orderNumber, String customerId,
                                String paymentType) throws Exception {
        String id = "R" + System.nanoTime() % 100000000 + (++sales);
        String amount = String.valueOf(Double.parseDouble(units) * Double.parseDouble(price));
        SalesItem sale = new SalesItem(id, new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZ").format(new Date()),
                orderNumber, customerId, Collections.singletonList(new ItemsSold(units, price, productId)),
                Collections.singletonList(new SalePayment("P" + id, paymentType, amount, "")));
        Response<NewCustomerSale> r = api().createSale(token(), new NewCustomerSale(sale, ""), "v1").execute();
        assertTrue("sale: " + r.code(), r.isSuccessful());
        return id;
    }

    /** The server's total stock of a product. */
    protected String serverStock(String productId) throws Exception {
        for (JsonElement e : call("GET", "v1/stock", null).getAsJsonArray()) {
            if (e.getAsJsonObject().getAsJsonObject("product").get("id").getAsString().equals(productId)) {
                return e.getAsJsonObject().get("total").getAsString();
            }
        }
        return null;
    }

    /** An order stored on the server as the app's complete (submit) posts it: state "new", one item. */
    protected void serverOrder(String id, String customerId, String deliveryDate, String placedOn, BasicProduct product,
                               String units) throws Exception {
        Response<Void> r = api().createSaleOrder(token(), new CustomerOrder(id, deliveryDate, "new", placedOn, customerId,
                "", "none", Collections.singletonList(new CustomerOrderItems(product.getId(), "", units, product.getName()))),
                "v1").execute();
        assertTrue("order: " + r.code(), r.isSuccessful());
    }

    /** The text of the styled toast (lib.toast.styled.Toasty) shown last. */
    protected static String toasty() {
        Toast t = ShadowToast.getLatestToast();
        return t == null ? null : ((TextView) t.getView().findViewById(ToastIds.toast_text)).getText().toString();
    }

    protected MainActivityDash dashboard() {
        return open(MainActivityDash.class, new Intent(app, MainActivityDash.class));
    }
}
