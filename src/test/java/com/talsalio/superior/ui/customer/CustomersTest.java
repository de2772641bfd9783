/*
 * Covers customers in two screens. One is the list opened from Manage, where customers are added,
 * searched, edited and pushed to the server. The other is the CustomerActivity picker, which
 * returns the tapped customer as an activity result. addCustomer fills the shared add dialog for
 * the first screen. Local state is read from Room with table(), and server state through
 * serverCustomers, which calls the API through onIo.
 */
package com.talsalio.superior.ui.customer;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talsalio.superior.R;
import com.talsalio.superior.models.Customer;
import com.talsalio.superior.testing.admin.AdminTestBase;
import com.talsalio.superior.ui.other.LoadFragment;
import com.talsalio.superior.ui.other.Manage;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CustomersTest extends AdminTestBase {

    /**
     * dialog() is expected to return the form just opened by the add button; save is clicked
     * without waiting.
     */
    private void addCustomer(View screen, String name, String phone, String email) {
        click(screen, R.id.btn_add_customer);
        View form = dialog();
        type(form, R.id.name, name);
        type(form, R.id.phone, phone);
        type(form, R.id.email, email);
        click(form, R.id.btn_save);
    }

    @Test
    public void manageCustomersAddSearchEditAndPush() throws Exception {
        logIn();
        Manage manage = open(Manage.class, new Intent(app, Manage.class));
        manage.findViewById(R.id.customers).performClick();
        LoadFragment screen = follow(manage, LoadFragment.class);
        View root = screen.getWindow().getDecorView();

        addCustomer(root, "Alice Wanjiru", "0722000111", "alice@shop.test");
        // Each add is awaited by row count before the next starts, so counts 1 and then 2 show
        // which save landed.
        idleUntil("Alice stored", () -> count("SELECT * FROM Customer") == 1);
        addCustomer(root, "Bob Otieno", "0722000222", "");
        idleUntil("Bob stored", () -> count("SELECT * FROM Customer") == 2);
        idleUntil("told", () -> "Customer Bob Otieno Added Successfully".equals(toast()));
        // An empty email is stored as "none", and a newly added customer has status "N".
        assertEquals("[Bob Otieno|0722000222|none|N]",
                table("SELECT name, phone, email, status FROM Customer WHERE name LIKE 'Bob%'").toString());

        RecyclerView list = root.findViewById(R.id.recyclerView);
        idleUntil("both listed", () -> rows(list).size() == 2);
        // "ALI" matches "Alice Wanjiru" despite the case difference, while "bob otieno" has no
        // "ali" in it, so exactly one row remains.
        type(root, R.id.search, "ALI");
        // settle lets the filter apply before the rows are read.
        settle(100);
        List<View> found = rows(list);
        assertEquals(1, found.size());
        assertEquals("Alice Wanjiru", text(found.get(0), R.id.name));

        // Tapping a row opens a summary dialog, and its edit button opens a second, prefilled
        // form.
        found.get(0).performClick();
        View summary = dialog();
        assertEquals("0722000111", text(summary, R.id.phone));
        click(summary, R.id.edit);
        View edit = dialog();
        assertEquals("Alice Wanjiru", text(edit, R.id.name));
        type(edit, R.id.name, "Alice W. Kamau");
        click(edit, R.id.btn_save);
        idleUntil("edit stored", () -> count("SELECT * FROM Customer WHERE name = 'Alice W. Kamau'") == 1);
        // Phone and email are kept after the edit, and the status becomes "U".
        assertEquals("[Alice W. Kamau|0722000111|alice@shop.test|U]",
                table("SELECT name, phone, email, status FROM Customer WHERE phone = '0722000111'").toString());

        click(root, R.id.btn_sync);
        // The sync pushes both local customers; the wait ends when the server lists exactly two.
        idleUntil("pushed", () -> serverCustomers().size() == 2);
        assertTrue(serverCustomers().contains("Alice W. Kamau"));
        assertTrue(serverCustomers().contains("Bob Otieno"));
    }

    /**
     * Collects customer names from the server; the checked exception is wrapped so the method can
     * be used inside idleUntil lambdas.
     */
    private List<String> serverCustomers() {
        try {
            List<String> names = new java.util.ArrayList<>();
            for (Customer c : onIo(() -> api().getCustomers(token()).execute().body())) {
                names.add(c.getName());
            }
            return names;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Starts with no customers, so the empty view shows until one is added from the menu.
     */
    @Test
    public void pickerReturnsTheChosenCustomer() throws Exception {
        CustomerActivity picker = open(CustomerActivity.class, new Intent(app, CustomerActivity.class));
        View root = picker.getWindow().getDecorView();
        idleUntil("empty view", () -> root.findViewById(R.id.show_no_customer).getVisibility() == View.VISIBLE);

        shadowOf(picker).clickMenuItem(R.id.action_additem);
        View form = dialog();
        type(form, R.id.name, "Carol Njeri");
        type(form, R.id.phone, "0733000333");
        click(form, R.id.btn_save);
        RecyclerView list = root.findViewById(R.id.recyclerView);
        idleUntil("listed", () -> list.getAdapter() != null && rows(list).size() == 1);

        rows(list).get(0).performClick();
        // Tapping a row finishes the picker with RESULT_OK and the customer as the parcelable
        // extra "customer".
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Customer chosen = shadowOf(picker).getResultIntent().getParcelableExtra("customer");
        assertNotNull(chosen);
        assertEquals("Carol Njeri", chosen.getName());
        assertEquals("0733000333", chosen.getPhone());
        assertTrue(picker.isFinishing());
    }

    /**
     * Fields are checked in order (name, phone present, phone valid, email), and each save reports
     * only the first field that fails.
     */
    @Test
    public void newCustomerFormRefusesEachWrongFieldInTurn() throws Exception {
        CustomerActivity picker = open(CustomerActivity.class, new Intent(app, CustomerActivity.class));
        shadowOf(picker).clickMenuItem(R.id.action_additem);
        View form = dialog();
        click(form, R.id.btn_save);
        assertEquals("Provide customer name", error(form, R.id.name).toString());
        type(form, R.id.name, "Dan");
        click(form, R.id.btn_save);
        assertEquals("Provide phone number", error(form, R.id.phone).toString());
        // "07220001" has eight digits and is refused, while the ten-digit "0722000444" below
        // passes.
        type(form, R.id.phone, "07220001");
        click(form, R.id.btn_save);
        assertEquals("Provide valid phone number", error(form, R.id.phone).toString());
        type(form, R.id.phone, "0722000444");
        type(form, R.id.email, "dan@");
        click(form, R.id.btn_save);
        assertEquals("Invalid email", error(form, R.id.email).toString());
        // An address without a dot after the @ is refused as well.
        type(form, R.id.email, "dan@shopcom");
        click(form, R.id.btn_save);
        assertEquals("Invalid email", error(form, R.id.email).toString());
        // A name typed into the email field is refused at once.
        type(form, R.id.email, "danielotienokamauwholesalernbi");
        // The save is timed so that refusing a long address with no @ must take under one second
        // (1_000_000_000 ns).
        long start = System.nanoTime();
        click(form, R.id.btn_save);
        assertTrue(System.nanoTime() - start < 1_000_000_000L);
        settle(200);
        // After every refusal, no customer row exists.
        assertEquals(0, count("SELECT * FROM Customer"));
    }
}
