/*
 * Drives the supplier screens through the add dialog, the search field and the edit-and-delete
 * dialog, and checks each change both in the local Supplier table and in the server's list. One
 * test makes the full round from Manage. One opens the screen as a picker and reads back the
 * supplier it returns. One saves an empty form again and again to see each field refused in turn.
 */
package com.talsalio.superior.ui.supplier;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talsalio.superior.R;
import com.talsalio.superior.models.Supplier;
import com.talsalio.superior.testing.admin.AdminTestBase;
import com.talsalio.superior.ui.other.Manage;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SuppliersTest extends AdminTestBase {

    /**
     * Reads the server's suppliers as "id|name|address|phone|email" strings, so a whole list
     * compares as one string. Any failure of the call becomes an IllegalStateException, so callers
     * need not handle checked exceptions.
     */
    private List<String> serverSuppliers() {
        try {
            List<String> out = new ArrayList<>();
            for (Supplier s : onIo(() -> api().getSuppliers(token()).execute().body())) {
                out.add(s.getId() + "|" + s.getName() + "|" + s.getAddress() + "|" + s.getPhone() + "|" + s.getEmail());
            }
            return out;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Taps the suppliers entry on Manage and follows the screen it starts. It is called again
     * after each save, because a save finishes the screen.
     */
    private SupplierActivity manageSuppliers(Manage manage) {
        manage.findViewById(R.id.suppliers).performClick();
        return follow(manage, SupplierActivity.class);
    }

    /**
     * Fields are typed in the order name, phone, email, address, while the server strings put the
     * address before the phone.
     */
    private static void fill(View form, String name, String phone, String email, String address) {
        type(form, R.id.name, name);
        type(form, R.id.phone, phone);
        type(form, R.id.email, email);
        type(form, R.id.address, address);
    }

    @Test
    public void addSearchEditAndDeleteFromManage() throws Exception {
        logIn();
        Manage manage = open(Manage.class, new Intent(app, Manage.class));
        SupplierActivity screen = manageSuppliers(manage);
        // With nothing added yet, the empty-state view shows.
        idleUntil("none yet", () -> screen.findViewById(R.id.no_suppliers).getVisibility() == View.VISIBLE);

        shadowOf(screen).clickMenuItem(R.id.action_additem);
        fill(dialog(), "Acme Wholesalers", "0720111222", "sales@acme.test", "Industrial Area");
        click(dialog(), R.id.btn_save);
        // The save must both close the screen and leave one row in Room before the toast and the
        // server are checked.
        idleUntil("saved, pulled and closed",
                () -> screen.isFinishing() && count("SELECT * FROM Supplier") == 1);
        assertEquals("Supplier Acme Wholesalers saved successfully", toast());
        String id = table("SELECT id FROM Supplier").get(0);
        assertEquals("[" + id + "|Acme Wholesalers|Industrial Area|0720111222|sales@acme.test]",
                serverSuppliers().toString());
        // Bidco goes only into Room, with a fixed id. The screen then lists two suppliers, but the
        // server check after the edit still finds just Acme.
        onIo(() -> {
            db().getSupplierDao().insert(new Supplier("s-2", "Bidco", "Thika", "0720333444", "b@bidco.test"));
            return null;
        });

        SupplierActivity again = manageSuppliers(manage);
        RecyclerView list = again.findViewById(R.id.recyclerView);
        idleUntil("listed", () -> list.getAdapter() != null && rows(list).size() == 2);
        // Searching "acm" should leave Acme alone, and settle gives the filter time to apply
        // before the count.
        type(again.getWindow().getDecorView(), R.id.search, "acm");
        settle(100);
        assertEquals(1, rows(list).size());
        rows(list).get(0).performClick();
        View form = dialog();
        assertEquals("Industrial Area", text(form, R.id.address));
        type(form, R.id.phone, "0720999888");
        click(form, R.id.btn_save);
        idleUntil("updated, pulled and closed", () -> again.isFinishing()
                && count("SELECT * FROM Supplier WHERE phone = '0720999888'") == 1);
        assertEquals("[" + id + "|Acme Wholesalers|Industrial Area|0720999888|sales@acme.test]",
                serverSuppliers().toString());

        SupplierActivity third = manageSuppliers(manage);
        RecyclerView rows = third.findViewById(R.id.recyclerView);
        idleUntil("listed", () -> rows.getAdapter() != null && rows(rows).size() == 2);
        // Row order isn't fixed, so Bidco is picked by its name.
        View bidco = rows(rows).get(0);
        if (!"Bidco".equals(text(bidco, R.id.name))) {
            bidco = rows(rows).get(1);
        }
        bidco.performClick();
        View bidcoForm = dialog();
        assertEquals(View.VISIBLE, bidcoForm.findViewById(R.id.btnDelete).getVisibility());
        click(bidcoForm, R.id.btnDelete);
        // yes answers the confirm dialog. The row must first leave Room by its fixed id, and then
        // the list must follow.
        yes();
        idleUntil("deleted", () -> count("SELECT * FROM Supplier WHERE id = 's-2'") == 0);
        idleUntil("list follows", () -> rows(rows).size() == 1);
        assertEquals(1, count("SELECT * FROM Supplier"));

        // Only Acme is left, so the first row is Acme, and deleting it brings back the empty-state
        // view.
        rows(rows).get(0).performClick();
        click(dialog(), R.id.btnDelete);
        yes();
        idleUntil("the last one deleted", () -> count("SELECT * FROM Supplier") == 0);
        idleUntil("no row left", () -> rows(rows).isEmpty());
        assertEquals(View.VISIBLE, third.findViewById(R.id.no_suppliers).getVisibility());
    }

    @Test
    public void pickerReturnsTheTappedSupplier() throws Exception {
        onIo(() -> {
            db().getSupplierDao().insert(new Supplier("s-1", "Acme", "Industrial Area", "0720111222", "a@acme.test"));
            return null;
        });
        // Opened directly rather than from Manage, the screen acts as a picker: a tap finishes it
        // with RESULT_OK and puts the tapped supplier in the Serializable "Supplier" extra.
        SupplierActivity picker = open(SupplierActivity.class, new Intent(app, SupplierActivity.class));
        RecyclerView list = picker.findViewById(R.id.recyclerView);
        idleUntil("listed", () -> list.getAdapter() != null && rows(list).size() == 1);
        rows(list).get(0).performClick();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Supplier chosen = (Supplier) shadowOf(picker).getResultIntent().getSerializableExtra("Supplier");
        assertEquals("s-1", chosen.getId());
        assertEquals("0720111222", chosen.getPhone());
    }

    @Test
    public void eachEmptyFieldIsRefusedInTurn() throws Exception {
        // Each save with a field still empty stops at the first empty one, in the order name,
        // phone, email, address. It sets that field's error and keeps the dialog open.
        SupplierActivity screen = open(SupplierActivity.class, new Intent(app, SupplierActivity.class));
        shadowOf(screen).clickMenuItem(R.id.action_additem);
        View form = dialog();
        click(form, R.id.btn_save);
        assertEquals("Provide supplier name", error(form, R.id.name).toString());
        type(form, R.id.name, "Acme");
        click(form, R.id.btn_save);
        assertEquals("Provide supplier phone", error(form, R.id.phone).toString());
        type(form, R.id.phone, "0720111222");
        click(form, R.id.btn_save);
        assertEquals("Provide supplier email", error(form, R.id.email).toString());
        type(form, R.id.email, "a@acme.test");
        click(form, R.id.btn_save);
        assertEquals("Provide Address", error(form, R.id.address).toString());
        assertTrue(form.isShown());
    }
}
