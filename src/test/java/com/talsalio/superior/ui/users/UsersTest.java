/*
 * Exercises the user screens: listing users from Manage, adding a user whose location is chosen
 * through the location list, editing that user, and the permission masks that each user type sets.
 * Results are read from the form's mask getters, from toasts and from the server's user list,
 * which serverUsers flattens to strings. The masks are compared as decimal strings, so a preset's
 * value must match digit for digit.
 */
package com.talsalio.superior.ui.users;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.talsalio.superior.R;
import com.talsalio.superior.models.Credentials;
import com.talsalio.superior.models.SystemUser;
import com.talsalio.superior.testing.admin.AdminTestBase;
import com.talsalio.superior.ui.other.Manage;
import com.talsalio.superior.ui.shoplocations.ListLocationsActivity;
import com.talsalio.superior.utils.Permission;
import com.talsalio.superior.utils.ReportType;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UsersTest extends AdminTestBase {

    /** Each user on the server as "first last|phone|location|items mask|reports mask". */
    private List<String> serverUsers() {
        try {
            List<String> out = new ArrayList<>();
            // Failures of the call are rethrown unchecked, so the list can be built inside
            // assertions.
            for (SystemUser u : onIo(() -> api().getUsers(token()).execute().body())) {
                out.add(u.getFirstName() + " " + u.getLastName() + "|" + u.getPhoneNumber() + "|" + u.getLocId()
                        + "|" + u.getAuthorizationCode() + "|" + u.getReportsAuthorizationCode());
            }
            return out;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Takes the first Locations row. After the pull, the add flow expects exactly one location,
     * the main shop.
     */
    private String mainShopId() throws Exception {
        return table("SELECT id FROM Locations").get(0);
    }

    /** Fills the form and picks the first location through the location list, as the user does. */
    private void fillNewUser(AddUserActivity form, String first, String last, String phone) throws Exception {
        View root = form.getWindow().getDecorView();
        type(root, R.id.first_name, first);
        type(root, R.id.last_name, last);
        type(root, R.id.phone, phone);
        click(root, R.id.btn_choose_location);
        // The started intent is peeked, not taken, before follow, so it can be passed back to
        // receiveResult. The form gets the picked location only when the picker's result intent is
        // delivered by hand here.
        Intent request = shadowOf(form).peekNextStartedActivity();
        ListLocationsActivity locations = follow(form, ListLocationsActivity.class);
        RecyclerView list = locations.findViewById(R.id.recyclerView);
        idleUntil("locations listed", () -> list.getAdapter() != null && rows(list).size() == 1);
        rows(list).get(0).performClick();
        shadowOf(form).receiveResult(request, Activity.RESULT_OK, shadowOf(locations).getResultIntent());
    }

    @Test
    public void listAddACashierThenEditThem() throws Exception {
        // logIn returns the owner's phone, which the single listed row must show.
        String owner = logIn();
        pull();
        Manage manage = open(Manage.class, new Intent(app, Manage.class));
        manage.findViewById(R.id.users).performClick();
        ListUsersActivity users = follow(manage, ListUsersActivity.class);
        RecyclerView list = users.findViewById(R.id.recyclerView);
        idleUntil("owner listed", () -> list.getAdapter() != null && rows(list).size() == 1);
        assertEquals(owner, text(rows(list).get(0), R.id.phone));
        assertEquals("Shop " + businesses + " Main Shop", text(rows(list).get(0), R.id.location));

        shadowOf(users).clickMenuItem(R.id.action_additem);
        AddUserActivity add = follow(users, AddUserActivity.class);
        fillNewUser(add, "Mary", "Cashier", "0799000111");
        assertEquals("Shop " + businesses + " Main Shop", text(add.getWindow().getDecorView(), R.id.location));
        // Choosing cashier sets fixed masks, which the server check reads as the fourth and fifth
        // fields: items 68248240823203 and reports 0.
        click(add.getWindow().getDecorView(), R.id.radio_type_cashier);
        click(add.getWindow().getDecorView(), R.id.add_user);
        idleUntil("created", add::isFinishing);
        assertEquals("User Mary created successfully", toast());
        assertTrue(serverUsers().contains("Mary Cashier|0799000111|" + mainShopId() + "|68248240823203|0"));
        // The new phone must not log in with "password" right after the user is created.
        assertFalse(onIo(() -> api().login(new Credentials("0799000111", "password")).execute()).isSuccessful());

        backTo(users);
        idleUntil("both listed", () -> rows(list).size() == 2);
        // Row order isn't fixed, so Mary's row is picked by her phone.
        View mary = rows(list).get(0);
        if (!"0799000111".equals(text(mary, R.id.phone))) {
            mary = rows(list).get(1);
        }
        mary.performClick();
        AddUserActivity edit = follow(users, AddUserActivity.class);
        View form = edit.getWindow().getDecorView();
        assertEquals("Mary", text(form, R.id.first_name));
        // The location label fills in after the form opens, so it is awaited before saving.
        idleUntil("location loaded", () -> text(form, R.id.location).endsWith("Main Shop"));
        type(form, R.id.last_name, "Supervisor");
        click(form, R.id.add_user);
        idleUntil("updated", edit::isFinishing);
        assertEquals("User Mary updated successfully", toast());
        // Only the last name changes; the phone, the location and both masks come back as before.
        assertTrue(serverUsers().contains("Mary Supervisor|0799000111|" + mainShopId() + "|68248240823203|0"));
    }

    @Test
    public void customPermissionsAreOrdIntoTheMasks() throws Exception {
        logIn();
        pull();
        AddUserActivity add = open(AddUserActivity.class, new Intent(app, AddUserActivity.class));
        fillNewUser(add, "Tom", "Custom", "0799000222");
        click(add.getWindow().getDecorView(), R.id.radio_type_custom);
        // Choosing custom opens a dialog whose checkbox groups list the items and reports by their
        // enum names.
        View permissions = dialog();
        tick(permissions, R.id.lyt_add_items, Permission.CREATE_SALE.name(), Permission.VIEW_STOCK.name(),
                Permission.STOCK_ADJUSTMENT.name());
        tick(permissions, R.id.lyt_add_items_reports, ReportType.SALES_PER_USER.name(), ReportType.EXPENSES.name());
        click(permissions, R.id.btn_save);
        // Each ticked permission adds one single-bit value, so the items mask is the OR of three
        // bits. The reports mask is 32 | 16384 = 16416, which is the figure the server must store.
        long items = 1L | 131072L | 70368744177664L;
        assertEquals(String.valueOf(items), add.getItemsPermissions());
        assertEquals(String.valueOf(32L | 16384L), add.getReportsPermissions());

        click(add.getWindow().getDecorView(), R.id.add_user);
        idleUntil("created", add::isFinishing);
        assertTrue(serverUsers().contains("Tom Custom|0799000222|" + mainShopId() + "|" + items + "|16416"));
    }

    @Test
    public void presetTypesSetTheirMasks() throws Exception {
        AddUserActivity add = open(AddUserActivity.class, new Intent(app, AddUserActivity.class));
        View root = add.getWindow().getDecorView();
        // Admin sets every low bit: (1L << 47) - 1 has bits 0 to 46 set for items, and (1L << 23)
        // - 1 has bits 0 to 22 set for reports.
        click(root, R.id.radio_type_admin);
        assertEquals(String.valueOf((1L << 47) - 1), add.getItemsPermissions());
        assertEquals(String.valueOf((1L << 23) - 1), add.getReportsPermissions());
        // Switching to shop manager replaces both masks rather than adding to them, and the button
        // to view permissions stays shown.
        click(root, R.id.radio_type_shop_manager);
        assertEquals("68575195208611", add.getItemsPermissions());
        assertEquals("0", add.getReportsPermissions());
        assertEquals(View.VISIBLE, root.findViewById(R.id.btn_view_permission).getVisibility());
    }

    @Test
    public void eachWrongFieldIsRefusedInTurn() throws Exception {
        // Without a log in, this checks only validation: each press stops at the first bad field,
        // in the order first name, last name, phone, location.
        AddUserActivity add = open(AddUserActivity.class, new Intent(app, AddUserActivity.class));
        View root = add.getWindow().getDecorView();
        click(root, R.id.add_user);
        assertEquals("Provide User First Name", error(root, R.id.first_name).toString());
        type(root, R.id.first_name, "Ann");
        click(root, R.id.add_user);
        assertEquals("Provide User Last Name", error(root, R.id.last_name).toString());
        type(root, R.id.last_name, "Kim");
        // A nine-digit phone is refused. With ten digits the check moves on to the location, whose
        // absence is reported by a toast rather than a field error.
        type(root, R.id.phone, "079900011");
        click(root, R.id.add_user);
        assertEquals("Provide a valid user Phone Number", error(root, R.id.phone).toString());
        type(root, R.id.phone, "0799000111");
        click(root, R.id.add_user);
        assertEquals("Select User Locaton", toast());
        assertTrue(!add.isFinishing());
    }

    /**
     * Ticks each box in one group of the dialog whose label equals one of the names, and fails
     * with that name if no box matched. Every child of the group must be a CheckBox, or the cast
     * throws.
     */
    private static void tick(View dialog, int group, String... names) {
        ViewGroup boxes = dialog.findViewById(group);
        for (String name : names) {
            boolean found = false;
            for (int i = 0; i < boxes.getChildCount(); i++) {
                CheckBox box = (CheckBox) boxes.getChildAt(i);
                if (box.getText().toString().equals(name)) {
                    box.setChecked(true);
                    found = true;
                }
            }
            assertTrue(name, found);
        }
    }
}
