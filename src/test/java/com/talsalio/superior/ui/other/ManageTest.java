/*
 * Opens Manage through the dashboard's navigation drawer, then clicks each of its eleven tiles in
 * turn. For each tile it checks which activity starts, and for the three LoadFragment tiles it
 * also checks which fragment is hosted in R.id.content. A second test checks the help dialog that
 * Manage shows when it is created, and that it is not shown showing again after the positive
 * button is pressed.
 */
package com.talsalio.superior.ui.other;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;
import com.talsalio.superior.R;
import com.talsalio.superior.testing.AppTestBase;
import com.talsalio.superior.ui.MainActivityDash;
import com.talsalio.superior.ui.customer.CustomerFragment;
import com.talsalio.superior.ui.expenses.ExpenseTypeListActivity;
import com.talsalio.superior.ui.printer.PrinterListActivity;
import com.talsalio.superior.ui.products.ProductsFragment;
import com.talsalio.superior.ui.products.category.ProductCategoryFragment;
import com.talsalio.superior.ui.products.units.ItemUnits;
import com.talsalio.superior.ui.shoplocations.ListLocationsActivity;
import com.talsalio.superior.ui.stock.transfer.StockTransferActivity;
import com.talsalio.superior.ui.supplier.SupplierActivity;
import com.talsalio.superior.ui.users.ListUsersActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ManageTest extends AppTestBase {
    @Test
    public void drawerOpensManageWhoseElevenTilesOpenTheirScreens() throws Exception {
        logIn();
        MainActivityDash dash = Robolectric.buildActivity(MainActivityDash.class).setup().get();
        while (shadowOf(dash).getNextStartedActivity() != null) {
            // screens the dashboard opened on its own
        }
        ((NavigationView) dash.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_manage, 0);
        Manage manage = Screens.next(dash);
        assertEquals("Shop " + businesses, ((TextView) manage.findViewById(R.id.business_name)).getText().toString());

        // Each row holds the tile's view id, the activity class it must start, and, for
        // LoadFragment tiles, the fragment class expected inside it (null otherwise).
        Object[][] tiles = {
                {R.id.customers, LoadFragment.class, CustomerFragment.class},
                {R.id.products, LoadFragment.class, ProductsFragment.class},
                {R.id.product_categories, LoadFragment.class, ProductCategoryFragment.class},
                {R.id.product_units, ItemUnits.class, null},
                {R.id.users, ListUsersActivity.class, null},
                {R.id.expense_types, ExpenseTypeListActivity.class, null},
                {R.id.suppliers, SupplierActivity.class, null},
                {R.id.transfer, StockTransferActivity.class, null},
                {R.id.printers, PrinterListActivity.class, null},
                {R.id.locations, ListLocationsActivity.class, null},
                {R.id.profile, BusinessProfile.class, null}};
        for (Object[] tile : tiles) {
            manage.findViewById((Integer) tile[0]).performClick();
            // Screens.next consumes the started intent, so each pass through the loop sees only
            // the screen its own tile opened.
            Activity screen = Screens.next(manage);
            // Settling lets the hosted fragment's transaction run before the fragment is looked
            // up.
            settle(100);
            assertEquals(tile[1], screen.getClass());
            assertFalse(screen.getClass().getSimpleName(), screen.isFinishing());
            if (tile[2] != null) {
                // Only rows with a fragment class reach this cast, and all of those expect
                // LoadFragment.
                Fragment hosted = ((LoadFragment) screen).getSupportFragmentManager().findFragmentById(R.id.content);
                assertEquals(tile[2], hosted.getClass());
                assertTrue(hosted.isVisible());
            }
        }
    }

    @Test
    public void helpDialogShowsUntilTheUserTicksDoNotShowAgain() throws Exception {
        logIn();
        Robolectric.buildActivity(Manage.class).setup();
        AlertDialog help = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(help.isShowing());
        assertEquals(app.getString(R.string.manage), shadowOf(help).getMessage().toString());
        // Pressing the positive button dismisses the dialog, which the next check confirms.
        help.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(100);
        assertFalse(help.isShowing());

        Robolectric.buildActivity(Manage.class).setup();
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        // On the second Manage, either no new dialog was created, so the latest is still the first
        // one, or the new one is not showing.
        assertTrue(again == help || !again.isShowing());
    }
}
