/*
 * Exercises the edit screen for a product that already exists on the server. The cases are
 * renaming and repricing with a category chosen in the picker, changing variant prices, adding
 * variations to a product that had none, and replacing the photo. Each test seeds the server,
 * pulls, opens the editor, saves, waits for it to finish and reads the product back by id. Results
 * of other activities are passed by hand. The test starts the picker from the intent the editor
 * asked for, then gives the picker's result code and intent back to the editor with receiveResult.
 */
package com.talsalio.superior.ui.products;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import com.talsalio.superior.R;
import com.talsalio.superior.models.BasicProduct;
import com.talsalio.superior.models.Categories;
import com.talsalio.superior.models.Variants;
import com.talsalio.superior.models.Variations;
import com.talsalio.superior.ui.products.category.ProductCategory;
import com.talsalio.superior.utils.Prefs;
import com.hootsuite.nachos.NachoTextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class EditProductTest extends ProductsTestBase {

    @Test
    public void editAProductAndItsCategory() throws Exception {
        logIn();
        // The returned id is used to read the product back after saving.
        String id = serverProduct("Bread", "40", "55", "50");
        api().saveCategory(Prefs.getToken(app), new Categories("c1", "Bakery"), "v1").execute();
        pull();
        EditProductsActivity edit = openEdit("Bread");

        ((EditText) edit.findViewById(R.id.name)).setText("Bread 400g");
        ((EditText) edit.findViewById(R.id.retail_price)).setText("60");
        ((Switch) edit.findViewById(R.id.toggleCategory)).setChecked(true);
        edit.findViewById(R.id.selectCategory).performClick();
        // Robolectric does not launch the requested activity. The intent the editor started for a
        // result is taken, and the picker is started from it.
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        ProductCategory categories = start(ProductCategory.class, pick);
        RecyclerView list = categories.findViewById(R.id.recyclerView);
        idleUntil("categories listed", () -> rows(list) == 1);
        row(list, 0).performClick();
        // Feeding the picker's result back to the editor is what puts the category name into the
        // select field.
        shadowOf(edit).receiveResult(pick, shadowOf(categories).getResultCode(), shadowOf(categories).getResultIntent());
        assertEquals("Bakery", text(edit, R.id.selectCategory));

        edit.findViewById(R.id.saveProduct).performClick();
        idleUntil("saved and closed", edit::isFinishing);
        BasicProduct onServer = api().getProductById(Prefs.getToken(app), "v1", id).execute().body();
        assertEquals("Bread 400g", onServer.getName());
        // Retail "60" is stored as "60.00".
        assertEquals("60.00", onServer.getRetailPrice());
        // stored() throws a checked exception, which this lambda cannot, so it is rethrown as an
        // AssertionError to fail the wait instead.
        idleUntil("pulled", () -> {
            try {
                return stored("Bread 400g").get(0) != null;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        ProductDetailsActivity details = details(stored("Bread 400g"), 0);
        // The category text on the details screen is waited for rather than asserted at once.
        idleUntil("category shown", () -> text(details, R.id.category).equals("Bakery"));
    }

    @Test
    public void editTheVariantsOfAProduct() throws Exception {
        logIn();
        // Both variants start at a retail price of 500. The ids v-s and v-m let the test check
        // afterwards that the edited variant keeps its id.
        List<Variants> variants = Arrays.asList(
                new Variants("v-s", "S", "300", "500", "450", 0),
                new Variants("v-m", "M", "300", "500", "450", 0));
        // The product, its Size variation and both variants are sent in one request, and the id is
        // taken from the response body.
        String id = api().saveProduct(Prefs.getToken(app), new BasicProduct(null, "Shirt", "300", "500", "450", 0, 0,
                Arrays.asList(new Variations("Size", Arrays.asList("S", "M"))),
                variants), "v1").execute().body().getId();
        pull();
        EditProductsActivity edit = openEdit("Shirt");
        // The editor shows the variant count of the pulled product.
        assertEquals("Contains 2 Variations", text(edit, R.id.txt_variations));

        edit.findViewById(R.id.btn_edit_variations).performClick();
        View editor = latestDialog();
        // Per row: purchase, retail, wholesale, stock.
        List<EditText> inputs = all(editor.findViewById(R.id.lyt_add_items), EditText.class);
        // Two rows of four inputs make 8. Index 5 is the second row's retail price, shown as the
        // stored "500.00".
        assertEquals(8, inputs.size());
        assertEquals("500.00", inputs.get(5).getText().toString());
        inputs.get(5).setText("520");
        editor.findViewById(R.id.btn_save).performClick();
        edit.findViewById(R.id.saveProduct).performClick();
        // The server is read only after the editor finishes, following both the dialog save and
        // the product save.
        idleUntil("saved and closed", edit::isFinishing);

        List<Variants> saved =
                api().getProductById(Prefs.getToken(app), "v1", id).execute().body().getVariants();
        assertEquals(2, saved.size());
        // M keeps its id v-m and takes the new price 520.00, while S stays at 500.00.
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
        // In the editor the names dialog uses the name field and a save-and-exit button, not the
        // ids of the new-product form.
        View names = latestDialog();
        ((EditText) names.findViewById(R.id.name)).setText("Colour");
        names.findViewById(R.id.btn_save_exit).performClick();
        List<NachoTextView> values = all(latestDialog(), NachoTextView.class);
        // One name gives one values field. "Black White " gives two values and so two rows.
        assertEquals(1, values.size());
        values.get(0).setText("Black White ");
        latestDialog().findViewById(R.id.btn_save).performClick();
        View prices = latestDialog();
        // Per row: purchase, retail, wholesale.
        List<EditText> inputs = all(prices.findViewById(R.id.lyt_add_items), EditText.class);
        // Without a stock column each row has three inputs, so 2 × 3 = 6. Row 1 starts at index 3,
        // making index 4 White's retail price.
        assertEquals(6, inputs.size());
        inputs.get(4).setText("210");
        prices.findViewById(R.id.btn_save).performClick();
        assertEquals("2 variations added ", text(edit, R.id.txt_variations));

        edit.findViewById(R.id.saveProduct).performClick();
        idleUntil("saved and closed", edit::isFinishing);
        BasicProduct saved = api().getProductById(Prefs.getToken(app), "v1", id).execute().body();
        assertEquals(2, saved.getVariants().size());
        // With a single variation, each variant is named by its value alone, so the second is
        // "White".
        assertEquals("White", saved.getVariants().get(1).getVariationName());
        assertEquals("210.00", saved.getVariants().get(1).getRetailPrice());
        assertEquals(new Variations("Colour", Arrays.asList("Black", "White")),
                saved.getVariations().get(0));
    }

    @Test
    public void changeThePhotoWhileEditing() throws Exception {
        logIn();
        String id = serverProduct("Honey", "300", "450", "420");
        pull();
        EditProductsActivity edit = openEdit("Honey");
        // The storage permissions are granted before the toggle is switched on, and the toggle's
        // next result request is then an image pick.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ((EditText) edit.findViewById(R.id.retail_price)).setText("480");

        ((Switch) edit.findViewById(R.id.toggleAddProductImage)).setChecked(true);
        assertEquals(View.VISIBLE, edit.findViewById(R.id.add_image).getVisibility());
        // The test answers the ACTION_PICK request itself with RESULT_OK and the URI from
        // pickedImage().
        ShadowActivity.IntentForResult pick = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(pickedImage()));
        // Receiving the image opens a confirm dialog titled with the product name.
        View confirm = latestDialog();
        assertEquals("Honey", text(confirm, R.id.tv_product_name));
        confirm.findViewById(R.id.btn_save).performClick();

        idleUntil("uploaded, saved and closed", edit::isFinishing);
        // Honey is the only product this test saves, so get(0) is it, and four image URLs are
        // expected on it.
        assertEquals(4, api().getProducts(Prefs.getToken(app)).execute().body().get(0).getImageUrls().size());
        assertEquals("480.00", api().getProductById(Prefs.getToken(app), "v1", id).execute().body().getRetailPrice());
        ProductDetailsActivity details = details(stored("Honey"), 0);
        // productImage is read directly from the activity, and the wait ends once it holds a
        // BitmapDrawable.
        idleUntil("shown", () -> details.productImage.getDrawable() instanceof BitmapDrawable);
    }
}
