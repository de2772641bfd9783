/*
 * Robolectric tests that drive the item-group and unit screens against the server's API: they seed
 * data through api() calls and check what the screens saved there. The first test pulls a product,
 * a category, a unit and one group into Room, then opens the product's edit form. It adds a second
 * group through the group list's add screen, choosing the group's category and unit through their
 * pickers, and picks that group back into the form. The second test opens units from Manage and
 * adds one through a dialog. Robolectric does not pass results between activities, so each result
 * code and intent goes back to the caller with receiveResult, against the intent that opened the
 * screen.
 */
package com.talsalio.superior.ui.products;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import com.talsalio.superior.R;
import com.talsalio.superior.models.Categories;
import com.talsalio.superior.models.GroupsResults;
import com.talsalio.superior.models.UnitResults;
import com.talsalio.superior.ui.other.Manage;
import com.talsalio.superior.ui.products.category.ProductCategory;
import com.talsalio.superior.ui.products.itemgroup.AddProductItemGroup;
import com.talsalio.superior.ui.products.itemgroup.ItemGroup;
import com.talsalio.superior.ui.products.units.ItemUnits;
import com.talsalio.superior.utils.Prefs;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ItemGroupsAndUnitsTest extends ProductsTestBase {

    /** Starts the picker the given screen asked for, taps the given row and hands the result back. */
    private void pickFrom(Activity caller, Class<? extends Activity> pickerType, int row) throws Exception {
        // Takes the start queued by the click before this call, so callers must click first and
        // start nothing else in between.
        Intent open = shadowOf(caller).getNextStartedActivityForResult().intent;
        Activity picker = start(pickerType, open);
        RecyclerView list = picker.findViewById(R.id.recyclerView);
        // Waits until index row exists; row 0, for example, needs at least one laid-out row.
        idleUntil("listed", () -> rows(list) > row);
        row(list, row).performClick();
        shadowOf(caller).receiveResult(open, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void addAnItemGroupAndPickItForAProduct() throws Exception {
        logIn();
        String token = Prefs.getToken(app);
        serverProduct("Milk 500ml", "40", "55", "50");
        api().saveCategory(token, new Categories("c1", "Dairy"), "v1").execute();
        api().saveUnit(token, new UnitResults(1, "Packet"), "v1").execute();
        // One seeded group makes the group list start with a single row, so the group added below
        // becomes row 1 in the list and index 1 on the server.
        api().saveGroups(token, new GroupsResults(1, "Juices", null, null, "60", "90", "85", "2"), "v1").execute();
        pull();
        EditProductsActivity edit = openEdit("Milk 500ml");

        ((Switch) edit.findViewById(R.id.toggleItemGroup)).setChecked(true);
        edit.findViewById(R.id.selectItemGroup).performClick();
        Intent openGroups = shadowOf(edit).getNextStartedActivityForResult().intent;
        ItemGroup groups = start(ItemGroup.class, openGroups);
        RecyclerView list = groups.findViewById(R.id.recyclerView);
        idleUntil("groups listed", () -> rows(list) == 1);

        shadowOf(groups).clickMenuItem(R.id.action_additem);
        Intent openAdd = shadowOf(groups).getNextStartedActivityForResult().intent;
        AddProductItemGroup add = start(AddProductItemGroup.class, openAdd);
        ((EditText) add.findViewById(R.id.name)).setText("Dairy drinks");
        ((EditText) add.findViewById(R.id.purchase_price)).setText("40");
        ((EditText) add.findViewById(R.id.retail_price)).setText("60");
        ((EditText) add.findViewById(R.id.wholesale_price)).setText("55");
        add.findViewById(R.id.selectCategory).performClick();
        pickFrom(add, ProductCategory.class, 0);
        add.findViewById(R.id.selectUnits).performClick();
        pickFrom(add, ItemUnits.class, 0);
        assertEquals("Dairy", text(add, R.id.selectCategory));
        assertEquals("Packet", text(add, R.id.selectUnits));
        add.findViewById(R.id.saveItemGroup).performClick();
        idleUntil("group saved", add::isFinishing);
        GroupsResults saved = api().getProductGroups(token).execute().body().getResults().get(1);
        assertEquals("Dairy drinks", saved.getName());
        // The ids come from the pickers' choices: the category saved as c1, and the unit saved
        // with id 1, which comes back as the string "1".
        assertEquals("c1", saved.getCategoryId());
        assertEquals("1", saved.getUnitId());

        // Handing the add screen's result to the group list lets it show the new group, which is
        // the second row waited for next.
        shadowOf(groups).receiveResult(openAdd, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        idleUntil("new group listed", () -> rows(list) == 2);
        row(list, 1).performClick();
        shadowOf(edit).receiveResult(openGroups, shadowOf(groups).getResultCode(), shadowOf(groups).getResultIntent());
        assertEquals("Dairy drinks", text(edit, R.id.selectItemGroup));
        // Picking the group fills the form's prices from it with two decimals: the group's retail
        // 60 shows as 60.00 and its wholesale 55 as 55.00.
        assertEquals("60.00", text(edit, R.id.retail_price));
        assertEquals("55.00", text(edit, R.id.wholesale_price));
    }

    @Test
    public void addAUnitFromManage() throws Exception {
        logIn();
        api().saveUnit(Prefs.getToken(app), new UnitResults(1, "Kg"), "v1").execute();
        Manage manage = start(Manage.class, new Intent(app, Manage.class));
        manage.findViewById(R.id.product_units).performClick();
        ItemUnits units = follow(manage, ItemUnits.class);
        RecyclerView list = units.findViewById(R.id.recyclerView);
        idleUntil("units listed", () -> rows(list) == 1);

        shadowOf(units).clickMenuItem(R.id.action_additem);
        // Adding a unit opens a dialog rather than another activity; the dialog's content view
        // holds the name field and the save button.
        View dialog = latestDialog();
        ((EditText) dialog.findViewById(R.id.unit_name)).setText("Dozen");
        dialog.findViewById(R.id.btn_save).performClick();
        idleUntil("unit added", () -> rows(list) == 2);
        // The server lists the seeded Kg unit first, so Dozen is expected at index 1.
        List<UnitResults> onServer = api().getUnits(Prefs.getToken(app)).execute().body();
        assertEquals("Dozen", onServer.get(1).getUnit());
    }
}
