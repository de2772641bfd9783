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

    @Test
    public void editTheVariantsOfAProduct() throws Exception {
        logIn();
        java.util.List<com.talsalio.superior.models.Variants> variants = java.util.Arrays.asList(
                new com.talsalio.superior.models.Variants("v-s", "S", "300", "500", "450", 0),
                new com.talsalio.superior.models.Variants("v-m", "M", "300", "500", "450", 0));
        String id = api().saveProduct(Prefs.getToken(app), new BasicProduct(null, "Shirt", "300", "500", "450", 0, 0,
                java.util.Arrays.asList(new com.talsalio.superior.models.Variations("Size", java.util.Arrays.asList("S", "M"))),
                variants), "v1").execute().body().getId();
        pull();
        EditProductsActivity edit = openEdit("Shirt");
        assertEquals("Contains 2 Variations", text(edit, R.id.txt_variations));

        edit.findViewById(R.id.btn_edit_variations).performClick();
        android.view.View editor = latestDialog();
        // Per row: purchase, retail, wholesale, stock.
        java.util.List<EditText> inputs = all(editor.findViewById(R.id.lyt_add_items), EditText.class);
        assertEquals(8, inputs.size());
        assertEquals("500.00", inputs.get(5).getText().toString());
        inputs.get(5).setText("520");
        editor.findViewById(R.id.btn_save).performClick();
        edit.findViewById(R.id.saveProduct).performClick();
        idleUntil("saved and closed", edit::isFinishing);

        java.util.List<com.talsalio.superior.models.Variants> saved =
                api().getProductById(Prefs.getToken(app), "v1", id).execute().body().getVariants();
        assertEquals(2, saved.size());
        assertEquals("v-m", saved.get(1).getVariationId());
        assertEquals("520.00", saved.get(1).getRetailPrice());
        assertEquals("500.00", saved.get(0).getRetailPrice());
    }

    @Test
    public void addVariationsWhileEditing() throws Exception {
        logIn();
        String id = serverProduct("Cap", "100", "200", "180");
        pull();
        EditProductsActivity edit = openEdit("Cap");

        ((Switch) edit.findViewById(R.id.toggleAddVariation)).setChecked(true);
        android.view.View names = latestDialog();
        ((EditText) names.findViewById(R.id.name)).setText("Colour");
        names.findViewById(R.id.btn_save_exit).performClick();
        java.util.List<com.torledex.nachos.NachoTextView> values = all(latestDialog(), com.torledex.nachos.NachoTextView.class);
        assertEquals(1, values.size());
        values.get(0).setText("Black White ");
        latestDialog().findViewById(R.id.btn_save).performClick();
        android.view.View prices = latestDialog();
        // Per row: purchase, retail, wholesale.
        java.util.List<EditText> inputs = all(prices.findViewById(R.id.lyt_add_items), EditText.class);
        assertEquals(6, inputs.size());
        inputs.get(4).setText("210");
        prices.findViewById(R.id.btn_save).performClick();
        assertEquals("2 variations added ", text(edit, R.id.txt_variations));

        edit.findViewById(R.id.saveProduct).performClick();
        idleUntil("saved and closed", edit::isFinishing);
        BasicProduct saved = api().getProductById(Prefs.getToken(app), "v1", id).execute().body();
        assertEquals(2, saved.getVariants().size());
        assertEquals("White", saved.getVariants().get(1).getVariationName());
        assertEquals("210.00", saved.getVariants().get(1).getRetailPrice());
        assertEquals(new com.talsalio.superior.models.Variations("Colour", java.util.Arrays.asList("Black", "White")),
                saved.getVariations().get(0));
    }

    @Test
    public void changeThePhotoWhileEditing() throws Exception {
        logIn();
        String id = serverProduct("Honey", "300", "450", "420");
        pull();
        EditProductsActivity edit = openEdit("Honey");
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ((EditText) edit.findViewById(R.id.retail_price)).setText("480");

        ((Switch) edit.findViewById(R.id.toggleAddProductImage)).setChecked(true);
        assertEquals(android.view.View.VISIBLE, edit.findViewById(R.id.add_image).getVisibility());
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(pickedImage()));
        android.view.View confirm = latestDialog();
        assertEquals("Honey", text(confirm, R.id.tv_product_name));
        confirm.findViewById(R.id.btn_save).performClick();

        idleUntil("uploaded, saved and closed", edit::isFinishing);
        assertEquals(4, api().getProducts(Prefs.getToken(app)).execute().body().get(0).getImageUrls().size());
        assertEquals("480.00", api().getProductById(Prefs.getToken(app), "v1", id).execute().body().getRetailPrice());
        ProductDetailsActivity details = details(stored("Honey"), 0);
        idleUntil("shown", () -> details.productImage.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
    }
}
