/*
 * Checks that the product, group, unit and category forms refuse to save until each required field
 * is filled. The variation dialogs are checked the same way. Fields are filled one at a time, and
 * after each refusal the test reads the error set on the next missing field or the latest toast.
 * Server lists are read after settle(200) and must still be empty. Where a form finally saves, the
 * test checks the defaults it fills in for fields left empty.
 */
package com.talsalio.superior.ui.products;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.talsalio.superior.R;
import com.talsalio.superior.models.BasicProduct;
import com.talsalio.superior.models.Products;
import com.talsalio.superior.models.UnitResults;
import com.talsalio.superior.ui.products.category.ProductCategory;
import com.talsalio.superior.ui.products.itemgroup.AddProductItemGroup;
import com.talsalio.superior.ui.products.units.ItemUnits;
import com.talsalio.superior.utils.Prefs;
import com.hootsuite.nachos.NachoTextView;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The checks the product, variation, group, unit and category forms make before anything is sent. */
public class FormChecksTest extends ProductsTestBase {

    /**
     * Returns the error set on the view with this id, or null when none is set.
     */
    private static CharSequence error(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getError();
    }

    /**
     * Triggers save through onOptionsItemSelected with a fake menu item carrying the save id.
     */
    private void save(NewBasicProductActivity form) {
        form.onOptionsItemSelected(new RoboMenuItem(R.id.action_save));
    }

    @Test
    public void newProductNeedsNamePricesAndUnit() throws Exception {
        logIn();
        // The super-admin permission code shows the purchase price, so it joins the required
        // fields below.
        Prefs.setPermissionCode(app, app.getString(R.string.user_super_admin_permission_code));
        api().saveUnit(Prefs.getToken(app), new UnitResults(1, "Kg"), "v1").execute();
        NewBasicProductActivity form = start(NewBasicProductActivity.class, new Intent(app, NewBasicProductActivity.class));
        assertEquals(View.VISIBLE, form.findViewById(R.id.purchasePriceLyt).getVisibility());

        // Each save stops at the first missing field, in the order name, purchase, retail,
        // wholesale, unit.
        save(form);
        assertEquals("Provide product name", error(form, R.id.product_name));
        // A name of spaces only is treated as missing.
        type(form, R.id.product_name, "   ");
        save(form);
        assertEquals("Provide product name", error(form, R.id.product_name));
        type(form, R.id.product_name, "Beans");
        save(form);
        assertEquals("Provide purchase price", error(form, R.id.purchase_price));
        type(form, R.id.purchase_price, "90");
        save(form);
        assertEquals("Provide retail price", error(form, R.id.retail_price));
        type(form, R.id.retail_price, "120");
        save(form);
        assertEquals("Provide wholesale price", error(form, R.id.wholesale_price));
        type(form, R.id.wholesale_price, "110");
        save(form);
        // A missing unit sets an error on the unit field and also shows the toast "Select Unit".
        assertEquals("Select unit", error(form, R.id.unit));
        assertEquals("Select Unit", ShadowToast.getTextOfLatestToast());
        settle(200);
        // None of the refused saves left a product on the server.
        assertTrue(api().getProducts(Prefs.getToken(app)).execute().body().isEmpty());

        // Tracking stock with the stock field left empty saves a stock of 0.
        pickUnit(form, "Kg");
        ((Switch) form.findViewById(R.id.toggleTrackInventory)).setChecked(true);
        // Tracking is on but the stock field is never typed, and the check below expects stock
        // 0.0.
        save(form);
        idleUntil("saved", form::isFinishing);
        Products saved = waitForProduct("Beans");
        assertEquals("90.00", saved.getPurchasePrice());
        assertEquals(0.0, api().getProductById(Prefs.getToken(app), "v1", saved.getId()).execute().body().getStock(), 0);
    }

    @Test
    public void cashiersDoNotSeeOrSetThePurchasePrice() throws Exception {
        logIn();
        // Permission code "7" hides the purchase price layout, and the hidden field holds "0".
        Prefs.setPermissionCode(app, "7");
        NewBasicProductActivity form = start(NewBasicProductActivity.class, new Intent(app, NewBasicProductActivity.class));
        assertEquals(View.GONE, form.findViewById(R.id.purchasePriceLyt).getVisibility());
        assertEquals("0", text(form, R.id.purchase_price));

        // A product opened for a purchase cannot track stock from here (the purchase receives it).
        NewBasicProductActivity forPurchase = start(NewBasicProductActivity.class,
                new Intent(app, NewBasicProductActivity.class).putExtra("type", "for_purchase"));
        assertEquals(View.GONE, forPurchase.findViewById(R.id.toggleTrackInventory).getVisibility());
    }

    @Test
    public void variationDialogsNeedNamesAndValues() throws Exception {
        logIn();
        NewBasicProductActivity form = start(NewBasicProductActivity.class, new Intent(app, NewBasicProductActivity.class));
        ((Switch) form.findViewById(R.id.toggleAddVariation)).setChecked(true);
        View names = latestDialog();
        // Save-next with no names sets an error on the name field.
        names.findViewById(R.id.save_next).performClick();
        assertEquals("Enter variation(s) name", ((EditText) names.findViewById(R.id.et_tag_name)).getError());
        ((EditText) names.findViewById(R.id.et_tag_name)).setText("Size ");
        names.findViewById(R.id.save_next).performClick();
        View values = latestDialog();
        // Saving with no values shows a toast and adds no variant items.
        values.findViewById(R.id.btn_save).performClick();
        assertEquals("No values added.Kindly add", ShadowToast.getTextOfLatestToast());
        assertTrue(form.getVariantItems().isEmpty());

        // Switching variations on again goes straight to the values of the names given; an empty stock counts as 0.
        Switch toggle = form.findViewById(R.id.toggleAddVariation);
        // Turning the switch off and on reopens the values dialog for "Size" without asking for
        // names again.
        toggle.setChecked(false);
        toggle.setChecked(true);
        all(latestDialog(), NachoTextView.class).get(0).setText("S M ");
        latestDialog().findViewById(R.id.btn_save).performClick();
        View prices = latestDialog();
        // Rows have four inputs, so index 3 is S's stock and index 7 is M's. The empty one becomes
        // 0.0 and "5" becomes 5.0.
        List<EditText> inputs = all(prices.findViewById(R.id.lyt_add_items), EditText.class);
        inputs.get(3).setText("");
        inputs.get(7).setText("5");
        prices.findViewById(R.id.btn_save).performClick();
        assertEquals(0.0, form.getVariantItems().get(0).getStock(), 0);
        assertEquals(5.0, form.getVariantItems().get(1).getStock(), 0);
    }

    @Test
    public void editedProductKeepsANameAndWholesaleDefaults() throws Exception {
        logIn();
        String id = serverProduct("Tea", "100", "150", "140");
        pull();
        EditProductsActivity edit = openEdit("Tea");

        ((EditText) edit.findViewById(R.id.name)).setText("");
        edit.findViewById(R.id.saveProduct).performClick();
        idleUntil("refused", () -> "Error!Kindly Try again".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(edit.isFinishing());
        assertEquals("Tea", api().getProductById(Prefs.getToken(app), "v1", id).execute().body().getName());

        // An empty wholesale price is sent as 0.01.
        ((EditText) edit.findViewById(R.id.name)).setText("Tea leaves");
        ((EditText) edit.findViewById(R.id.wholesale_price)).setText("");
        edit.findViewById(R.id.saveProduct).performClick();
        idleUntil("saved", edit::isFinishing);
        BasicProduct saved = api().getProductById(Prefs.getToken(app), "v1", id).execute().body();
        assertEquals("Tea leaves", saved.getName());
        // The wholesale field was emptied, and the stored value is "0.01".
        assertEquals("0.01", saved.getWholesalePrice());
    }

    @Test
    public void groupUnitAndCategoryFormsNeedNames() throws Exception {
        logIn();
        // The group form checks name, buying price, retail and wholesale through field errors,
        // then reports the missing category only by toast.
        AddProductItemGroup group = start(AddProductItemGroup.class, new Intent(app, AddProductItemGroup.class));
        group.findViewById(R.id.saveItemGroup).performClick();
        assertEquals("Provide Product Name", error(group, R.id.name));
        type(group, R.id.name, "Oils");
        group.findViewById(R.id.saveItemGroup).performClick();
        assertEquals("Provide Buying Price", error(group, R.id.purchase_price));
        type(group, R.id.purchase_price, "100");
        group.findViewById(R.id.saveItemGroup).performClick();
        assertEquals("Provide retail price", error(group, R.id.retail_price));
        type(group, R.id.retail_price, "150");
        group.findViewById(R.id.saveItemGroup).performClick();
        assertEquals("Provide wholesale price", error(group, R.id.wholesale_price));
        type(group, R.id.wholesale_price, "140");
        group.findViewById(R.id.saveItemGroup).performClick();
        assertEquals("Select Product Category", ShadowToast.getTextOfLatestToast());
        // With no category chosen the group form stays open.
        assertFalse(group.isFinishing());

        ItemUnits units = start(ItemUnits.class, new Intent(app, ItemUnits.class));
        shadowOf(units).clickMenuItem(R.id.action_additem);
        View unit = latestDialog();
        // Saving the unit dialog with no name sets an error on the unit name field.
        unit.findViewById(R.id.btn_save).performClick();
        assertEquals("Provide unit name", ((EditText) unit.findViewById(R.id.unit_name)).getError());

        ProductCategory categories = start(ProductCategory.class, new Intent(app, ProductCategory.class));
        shadowOf(categories).clickMenuItem(R.id.action_additem);
        View category = latestDialog();
        // Adding a category with no name sets an error on the dialog's name field.
        category.findViewById(R.id.add).performClick();
        assertEquals("Provide category name", ((EditText) category.findViewById(R.id.name)).getError());
        settle(200);
        assertTrue(api().getUnits(Prefs.getToken(app)).execute().body().isEmpty());
        assertTrue(api().getCategoriesList(Prefs.getToken(app)).execute().body().isEmpty());
        // Product groups come wrapped in a body whose getResults holds the list, unlike units and
        // categories.
        assertTrue(api().getProductGroups(Prefs.getToken(app)).execute().body().getResults().isEmpty());
    }
}
