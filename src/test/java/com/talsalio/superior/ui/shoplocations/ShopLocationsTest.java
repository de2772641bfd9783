/*
 * Tests shop locations end to end. A store added through AddNewLocationActivity is sent to the
 * server, then appears in ListLocationsActivity after a pull, where search can filter it. The list
 * also serves as a picker that returns the chosen Locations to a caller. A form with no name is
 * stopped by a field error and sends nothing.
 */
package com.talsalio.superior.ui.shoplocations;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talsalio.superior.R;
import com.talsalio.superior.models.Locations;
import com.talsalio.superior.testing.admin.AdminTestBase;
import com.talsalio.superior.ui.other.Manage;
import com.talsalio.superior.ui.users.AddUserActivity;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ShopLocationsTest extends AdminTestBase {

    /**
     * Joins each server location's five fields with "|" so one contains check can match a whole
     * record. It declares no checked exceptions, so a failed call is rethrown as
     * IllegalStateException.
     */
    private List<String> serverLocations() {
        try {
            List<String> out = new java.util.ArrayList<>();
            for (Locations l : onIo(() -> api().getLocations(token()).execute().body())) {
                out.add(l.getName() + "|" + l.getAddress() + "|" + l.getPhone() + "|" + l.getEmail() + "|" + l.getType());
            }
            return out;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void addAStoreThroughTheServerAndSeeItAfterThePull() throws Exception {
        logIn();
        pull();
        Manage manage = open(Manage.class, new Intent(app, Manage.class));
        manage.findViewById(R.id.locations).performClick();
        ListLocationsActivity list = follow(manage, ListLocationsActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        idleUntil("main shop listed", () -> rows.getAdapter() != null && rows(rows).size() == 1);
        // After the first pull, only the business's main shop exists, so exactly one row is
        // expected.
        assertEquals("Shop " + businesses + " Main Shop", text(rows(rows).get(0), R.id.name));

        shadowOf(list).clickMenuItem(R.id.action_additem);
        AddNewLocationActivity add = follow(list, AddNewLocationActivity.class);
        View form = add.getWindow().getDecorView();
        type(form, R.id.name, "Westlands Store");
        type(form, R.id.address, "Ring Road 4");
        type(form, R.id.phone, "0711222333");
        type(form, R.id.email, "west@shop.test");
        click(form, R.id.radio_type_store);
        click(form, R.id.save);
        idleUntil("saved and closed", add::isFinishing);
        assertEquals("Location Westlands Store added successfully", toast());
        // The save is checked on the server first. The local list only reaches two rows once a
        // pull has brought the new store back down.
        assertTrue(serverLocations().contains("Westlands Store|Ring Road 4|0711222333|west@shop.test|store"));

        idleUntil("pulled and listed", () -> rows(rows).size() == 2);
        assertEquals("[Westlands Store|store]",
                table("SELECT name, type FROM Locations WHERE name LIKE 'West%'").toString());
        // Searching "west" narrows the two rows to the new store, whose type column reads "store".
        type(list.getWindow().getDecorView(), R.id.search, "west");
        settle(100);
        List<View> found = rows(rows);
        assertEquals(1, found.size());
        assertEquals("store", text(found.get(0), R.id.type));
    }

    @Test
    public void aCallerGetsThePickedLocation() throws Exception {
        // The two locations are put straight into the local database, with no login or pull. The
        // picker then lists them, and the second row is Depot, id loc-b.
        onIo(() -> {
            db().getLocationDao().insertAll(java.util.Arrays.asList(
                    new Locations("loc-a", "Town Shop", "", "", "", "shop"),
                    new Locations("loc-b", "Depot", "", "", "", "store")));
            return null;
        });
        AddUserActivity caller = open(AddUserActivity.class, new Intent(app, AddUserActivity.class));
        caller.findViewById(R.id.btn_choose_location).performClick();
        // The request is peeked before following it, so that the same intent can later be answered
        // through receiveResult.
        Intent request = shadowOf(caller).peekNextStartedActivity();
        ListLocationsActivity picker = follow(caller, ListLocationsActivity.class);
        RecyclerView rows = picker.findViewById(R.id.recyclerView);
        idleUntil("listed", () -> rows.getAdapter() != null && rows(rows).size() == 2);
        // Tapping a row finishes the picker with RESULT_OK and the chosen Locations under
        // "Location". Feeding that back to AddUserActivity shows its name.
        rows(rows).get(1).performClick();

        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals("loc-b", ((Locations) result.getParcelableExtra("Location")).getId());
        shadowOf(caller).receiveResult(request, Activity.RESULT_OK, result);
        assertEquals("Depot", text(caller.getWindow().getDecorView(), R.id.location));
    }

    @Test
    public void aLocationWithoutANameIsNotSent() throws Exception {
        logIn();
        AddNewLocationActivity add = open(AddNewLocationActivity.class, new Intent(app, AddNewLocationActivity.class));
        View form = add.getWindow().getDecorView();
        type(form, R.id.address, "Somewhere");
        // Save with an empty name sets "You must provide name" on the field. After a pause, the
        // server still holds just its one existing location.
        shadowOf(add).clickMenuItem(R.id.action_save);
        assertEquals("You must provide name", error(form, R.id.name).toString());
        settle(200);
        assertEquals(1, serverLocations().size());
    }
}
