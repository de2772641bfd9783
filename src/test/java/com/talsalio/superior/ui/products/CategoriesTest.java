/*
 * Covers two screens: the category picker and the category list under Manage. Categories saved on
 * the server show up once pulled. New ones added through the add dialog are sent and appear as a
 * second row. Picking a row in the picker ends it with that category as its result.
 */
package com.talsalio.superior.ui.products;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.talsalio.superior.R;
import com.talsalio.superior.models.Categories;
import com.talsalio.superior.ui.other.LoadFragment;
import com.talsalio.superior.ui.other.Manage;
import com.talsalio.superior.ui.products.category.ProductCategory;
import com.talsalio.superior.utils.Prefs;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class CategoriesTest extends ProductsTestBase {

    /**
     * Fetches the server's category list anew on each call, so sizes and positions reflect every
     * save so far.
     */
    private List<Categories> onServer() throws Exception {
        return api().getCategoriesList(Prefs.getToken(app)).execute().body();
    }

    /**
     * Returns the text of the name view in row i of the list.
     */
    private static String name(RecyclerView list, int i) {
        return ((android.widget.TextView) row(list, i).findViewById(R.id.name)).getText().toString();
    }

    @Test
    public void addACategoryAndPickIt() throws Exception {
        logIn();
        // The category is saved on the server and pulled before the picker starts, so it opens
        // with one row.
        api().saveCategory(Prefs.getToken(app), new Categories("c1", "Drinks"), "v1").execute();
        pull();
        ProductCategory picker = start(ProductCategory.class, new Intent(app, ProductCategory.class));
        RecyclerView list = picker.findViewById(R.id.recyclerView);
        idleUntil("categories listed", () -> rows(list) == 1);

        shadowOf(picker).clickMenuItem(R.id.action_additem);
        View add = latestDialog();
        ((EditText) add.findViewById(R.id.name)).setText("Snacks");
        add.findViewById(R.id.add).performClick();
        idleUntil("added and pulled", () -> rows(list) == 2);
        // The server list holds the new category second, after the seeded Drinks.
        assertEquals("Snacks", onServer().get(1).getName());

        ((EditText) picker.findViewById(R.id.search)).setText("sna");
        assertEquals(1, rows(list));
        row(list, 0).performClick();
        // Clicking a row sets RESULT_OK and puts the chosen Categories, a Parcelable, under the
        // extra "ItemCategory".
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("Snacks", ((Categories) shadowOf(picker).getResultIntent().getParcelableExtra("ItemCategory")).getName());
    }

    @Test
    public void browseAndAddCategoriesFromManage() throws Exception {
        logIn();
        api().saveCategory(Prefs.getToken(app), new Categories("c1", "Dairy"), "v1").execute();
        pull();
        Manage manage = start(Manage.class, new Intent(app, Manage.class));
        manage.findViewById(R.id.product_categories).performClick();
        LoadFragment host = follow(manage, LoadFragment.class);
        RecyclerView list = host.findViewById(R.id.recyclerView);
        idleUntil("categories listed", () -> rows(list) == 1);
        assertEquals("Dairy", name(list, 0));

        // Here the add action is clicked on the LoadFragment host. Its dialog uses the same name
        // field and add button ids as the picker's.
        shadowOf(host).clickMenuItem(R.id.action_additem);
        View add = latestDialog();
        ((EditText) add.findViewById(R.id.name)).setText("Bakery");
        add.findViewById(R.id.add).performClick();
        idleUntil("added and pulled", () -> rows(list) == 2);
        assertEquals("Bakery", name(list, 1));
        // One seeded category plus the one added gives two on the server.
        assertEquals(2, onServer().size());
    }
}
