/*
 * Drives the new-product form against the server the tests reach through api(), once for a plain
 * product and once for a product with variations. Each test logs in and seeds units. It fills the
 * form and saves through the options menu, then waits for the activity to finish. Finally it reads
 * the product back from the server to check prices, unit and variants. In the variation test each
 * click opens the next dialog in turn: names, then values, then a price grid with one row per
 * combination of values.
 */
package com.talsalio.superior.ui.products;

import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.talsalio.superior.R;
import com.talsalio.superior.models.Products;
import com.talsalio.superior.models.UnitResults;
import com.talsalio.superior.models.Variants;
import com.talsalio.superior.models.Variations;
import com.talsalio.superior.utils.Prefs;
import com.hootsuite.nachos.NachoTextView;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class AddProductTest extends ProductsTestBase {

    @Test
    public void addAProductFromTheDrawer() throws Exception {
        logIn();
        // Both units are sent with id 1. The final assertion expects Litre, the second unit saved,
        // to end up as unit id 2 on the product.
        api().saveUnit(Prefs.getToken(app), new UnitResults(1, "Kg"), "v1").execute();
        api().saveUnit(Prefs.getToken(app), new UnitResults(1, "Litre"), "v1").execute();
        NewBasicProductActivity form = openForm();

        type(form, R.id.product_name, "Maize Flour");
        // The purchase price is typed only when its layout is shown. FormChecksTest shows it
        // hidden for permission code "7", so this test passes either way.
        if (form.findViewById(R.id.purchasePriceLyt).getVisibility() == View.VISIBLE) type(form, R.id.purchase_price, "90");
        type(form, R.id.retail_price, "120");
        type(form, R.id.wholesale_price, "110");
        pickUnit(form, "Litre");
        assertEquals("Litre", text(form, R.id.unit));
        ((Switch) form.findViewById(R.id.toggleTrackInventory)).setChecked(true);
        type(form, R.id.edt_stock, "25");
        // Saving calls the options-menu handler directly with a Robolectric fake item that carries
        // the save id.
        form.onOptionsItemSelected(new RoboMenuItem(R.id.action_save));

        idleUntil("saved and closed", form::isFinishing);
        Products stored = waitForProduct("Maize Flour");
        // Prices typed as "120" and "110" are stored with two decimals.
        assertEquals("120.00", stored.getRetailPrice());
        assertEquals("110.00", stored.getWholesalePrice());
        // The unit id is read from the product fetched by id. 2 is the id expected for Litre, the
        // unit picked above.
        assertEquals(2, api().getProductById(Prefs.getToken(app), "v1", stored.getId()).execute().body().getUomId());
    }

    @Test
    public void addAProductWithVariations() throws Exception {
        logIn();
        api().saveUnit(Prefs.getToken(app), new UnitResults(1, "Piece"), "v1").execute();
        NewBasicProductActivity form = openForm();
        type(form, R.id.product_name, "T-Shirt");
        if (form.findViewById(R.id.purchasePriceLyt).getVisibility() == View.VISIBLE) type(form, R.id.purchase_price, "300");
        type(form, R.id.retail_price, "500");
        type(form, R.id.wholesale_price, "450");
        pickUnit(form, "Piece");

        ((Switch) form.findViewById(R.id.toggleAddVariation)).setChecked(true);
        View names = latestDialog();
        ((EditText) names.findViewById(R.id.et_tag_name)).setText("Size Colour ");
        names.findViewById(R.id.save_next).performClick();
        List<NachoTextView> values = all(latestDialog(), NachoTextView.class);
        assertEquals(2, values.size());
        // "S M " gives two sizes and "Red " one colour, so the price grid has 2 × 1 = 2 rows,
        // labelled by joining the values with a hyphen.
        values.get(0).setText("S M ");
        values.get(1).setText("Red ");
        latestDialog().findViewById(R.id.btn_save).performClick();

        View prices = latestDialog();
        List<TextView> labels = new ArrayList<>();
        // EditText extends TextView, so the inputs are filtered out to leave only the row labels.
        for (TextView t : all(prices.findViewById(R.id.lyt_add_items), TextView.class)) {
            if (!(t instanceof EditText)) labels.add(t);
        }
        assertEquals("S-Red", labels.get(0).getText().toString());
        assertEquals("M-Red", labels.get(1).getText().toString());
        // Per row: purchase, retail, wholesale, stock.
        List<EditText> inputs = all(prices.findViewById(R.id.lyt_add_items), EditText.class);
        // Four inputs per row times two rows is 8. Row 1 starts at index 4, so index 5 is the
        // retail price of M-Red.
        assertEquals(8, inputs.size());
        inputs.get(5).setText("550");
        prices.findViewById(R.id.btn_save).performClick();
        assertEquals("2 variations added ", text(form, R.id.txt_variations));

        form.onOptionsItemSelected(new RoboMenuItem(R.id.action_save));
        idleUntil("saved and closed", form::isFinishing);
        Products stored = waitForProduct("T-Shirt");
        List<Variants> variants =
                api().getProductById(Prefs.getToken(app), "v1", stored.getId()).execute().body().getVariants();
        assertEquals(2, variants.size());
        // Variants come back in grid order, so index 1 is M-Red, carrying the 550 typed at index 5
        // as "550.00".
        assertEquals("M-Red", variants.get(1).getVariationName());
        assertEquals("550.00", variants.get(1).getRetailPrice());
        // Only the first stored variation is checked, by equality with a new Variations for Size
        // holding S and M.
        assertEquals(new Variations("Size", Arrays.asList("S", "M")),
                api().getProductById(Prefs.getToken(app), "v1", stored.getId()).execute().body().getVariations().get(0));
    }
}
