package com.talsalio.superior.ui.orders;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.talsalio.superior.R;
import com.talsalio.superior.models.BasicProduct;
import com.talsalio.superior.models.Customer;
import com.talsalio.superior.models.OrderEntity;
import com.talsalio.superior.models.Products;
import com.talsalio.superior.testing.orders.OrdersTestBase;
import com.talsalio.superior.ui.products.ProductsActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrdersTest extends OrdersTestBase {

    private JsonObject serverOrder(String id) throws Exception {
        for (JsonElement e : serverGet("/HJYBCFRB/v1/sale-orders").getAsJsonArray()) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    /** A new local order (as My Orders saves it) opened as its save opens it; add an item; complete it. */
    @Test
    public void addItemsToANewOrderAndCompleteIt() throws Exception {
        logIn();
        Customer c = api().saveCustomer(token(), new Customer(null, "Peter Kamau", "0722777888", "", "S"), "v1")
                .execute().body();
        pull();
        BasicProduct rice = serverProduct("Rice 5kg", "600", 30);
        onIo(() -> {
            db().getCategoryDao().insertOrder(new OrderEntity("ORD1", c.getId(), "2030-01-15", "in",
                    "2030-01-10T10:00:00+0300", "Peter Kamau"));
            return null;
        });
        OrderItemsActivity screen = open(OrderItemsActivity.class, new Intent(app, OrderItemsActivity.class)
                .putExtra("OrderNo", "ORD1").putExtra("state", "in").putExtra("customer", c.getId())
                .putExtra("customerName", "Peter Kamau"));
        View root = screen.getWindow().getDecorView();
        assertEquals("Peter Kamau", text(root, R.id.txtCustomer));

        click(root, R.id.btn_add_order);
        Intent pick = shadowOf(screen).getNextStartedActivity();
        assertEquals(ProductsActivity.class.getName(), pick.getComponent().getClassName());
        Products chosen = new Products();
        chosen.setId(rice.getId());
        chosen.setName("Rice 5kg");
        chosen.setRetailPrice("600");
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("Product", chosen));
        View form = dialog();
        Spinner location = form.findViewById(R.id.sp_location);
        assertTrue(location.getAdapter().getCount() >= 1);
        click(form, R.id.add);
        click(form, R.id.add);
        click(form, R.id.add);
        click(form, R.id.btn_save);
        idleUntil("item stored", () -> count("SELECT * FROM OrderItems") == 1);
        assertEquals("[" + rice.getId() + "|3|600|ORD1]",
                table("SELECT product_id, units, productPrice, order_id FROM OrderItems").toString());

        click(root, R.id.lytCompleteOrder);
        yes();
        idleUntil("order on server", () -> {
            try {
                return serverOrder("ORD1") != null;
            } catch (Exception e) {
                return false;
            }
        });
        JsonObject order = serverOrder("ORD1");
        assertEquals("2030-01-15", order.get("date_of_delivery").getAsString());
        assertEquals("u", order.get("state").getAsString());
        JsonObject item = order.getAsJsonArray("items").get(0).getAsJsonObject();
        assertEquals(rice.getId(), item.get("product_id").getAsString());
        assertEquals(3.0, item.get("quantity").getAsDouble(), 0.001);
        idleUntil("finished", screen::isFinishing);
    }
}
