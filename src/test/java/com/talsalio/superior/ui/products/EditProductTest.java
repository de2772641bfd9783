package com.talsalio.superior.ui.products;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import com.talsalio.superior.R;
import com.talsalio.superior.models.BasicProduct;
import com.talsalio.superior.models.Categories;
import com.talsalio.superior.ui.products.category.ProductCategory;
import com.talsalio.superior.utils.Prefs;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class EditProductTest extends ProductsTestBase {

    /** Opens the edit form from the product's details (its edit button) and waits for the product to load. */
    protected EditProductsActivity openEdit(String name) throws Exception {
        ProductDetailsActivity details = details(stored(name), 0);
        idleUntil("details", () -> text(details, R.id.product_name).equals(name));
        details.findViewById(R.id.fab_edit_date).performClick();
        EditProductsActivity edit = follow(details, EditProductsActivity.class);
        idleUntil("loaded", () -> text(edit, R.id.name).equals(name));
        return edit;
    }

    @Test
    public void editAProductAndItsCategory() throws Exception {
        logIn();
        String id = serverProduct("Bread", "40", "55", "50");
        api().saveCategory(Prefs.getToken(app), new Categories("c1", "Bakery"), "v1").execute();
        pull();
        EditProductsActivity edit = openEdit("Bread");

        ((EditText) edit.findViewById(R.id.name)).setText("Bread 400g");
        ((EditText) edit.findViewById(R.id.retail_price)).setText("60");
        ((Switch) edit.findViewById(R.id.toggleCategory)).setChecked(true);
        edit.findViewById(R.id.selectCategory).performClick();
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        ProductCategory categories = start(ProductCategory.class, pick);
        RecyclerView list = categories.findViewById(R.id.recyclerView);
        idleUntil("categories listed", () -> rows(list) == 1);
        row(list, 0).performClick();
        shadowOf(edit).receiveResult(pick, shadowOf(categories).getResultCode(), shadowOf(categories).getResultIntent());
        assertEquals("Bakery", text(edit, R.id.selectCategory));

        edit.findViewById(R.id.saveProduct).performClick();
        idleUntil("saved and closed", edit::isFinishing);
        BasicProduct onServer = api().getProductById(Prefs.getToken(app), "v1", id).execute().body();
        assertEquals("Bread 400g", onServer.getName());
        assertEquals("60.00", onServer.getRetailPrice());
        idleUntil("pulled", () -> {
            try {
                return stored("Bread 400g").get(0) != null;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        ProductDetailsActivity details = details(stored("Bread 400g"), 0);
        idleUntil("category shown", () -> text(details, R.id.category).equals("Bakery"));
    }
}
