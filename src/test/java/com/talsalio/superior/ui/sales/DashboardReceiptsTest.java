/*
 * Checks the dashboard's list of today's receipts, built from three Room receipts of which only
 * one has a payment. It checks one row's item count and total, and the row menu each receipt
 * offers: Back Date alone for the paid receipt, and Back Date plus Delete for an unpaid one. It
 * then back-dates the first receipt through the calendar of the back-entry fragment and deletes
 * the second. Both changes are confirmed in the database.
 */
package com.talsalio.superior.ui.sales;

import android.content.DialogInterface;
import android.view.View;
import android.widget.CalendarView;

import androidx.recyclerview.widget.RecyclerView;

import com.talsalio.superior.R;
import com.talsalio.superior.ui.MainActivityDash;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class DashboardReceiptsTest extends SalesTestBase {

    @Test
    public void todaysReceiptsOnTheDashboardAreBackDatedAndUnpaidOnesDeletedFromTheirRowMenu() throws Exception {
        logIn();
        product("p1", "Sugar", "150", "120", "0");
        product("p2", "Salt", "50", "40", "0");
        String first = receipt(line("p1", "2", "150"), line("p2", "1", "50"));
        String second = receipt(line("p2", "3", "50"));
        String paid = receipt(line("p2", "1", "50"));
        pay(paid, "c", "50", "");
        MainActivityDash dash = dashboard();
        RecyclerView list = dash.findViewById(R.id.recyclerViewSales);
        // Waits for all three stored receipts to become rows; the settle lets the list lay out
        // before rows are looked up by receipt number.
        idleUntil("today's receipts", () -> rows(list) == 3);
        settle(100);
        View row = row(list, first);
        assertTrue(hasText(row, "2 item(s)"));
        // The first receipt totals 2 × 150 + 1 × 50 = 350.
        assertTrue(hasText(row, money(350)));

        row(list, paid).findViewById(R.id.more).performClick();
        assertEquals(Arrays.asList("Back Date"), menuTitles());
        row(list, second).findViewById(R.id.more).performClick();
        assertEquals(Arrays.asList("Back Date", "Delete"), menuTitles());

        row.findViewById(R.id.more).performClick();
        pickMenu("Back Date");
        // A confirmation dialog comes before the fragment tagged "backentrysales" is shown.
        pressDialog(DialogInterface.BUTTON_POSITIVE);
        settle(50);
        BackEntryFragment back = (BackEntryFragment) dash.getSupportFragmentManager().findFragmentByTag("backentrysales");
        CalendarView calendar = find(back.getView(), CalendarView.class);
        // Months are zero-based here, so 0 is January and the receipt's stored date should start
        // with 2024-01-15.
        ReceiptDetailsTest.dateChangeListener(calendar).onSelectedDayChange(calendar, 2024, 0, 15);
        idleUntil("back dated", () -> {
            try {
                // onIo throws checked exceptions, so the wait condition rethrows them as an
                // AssertionError that ends the test.
                return onIo(() -> db().getReceiptDao().findReceiptById(first)).getDate().startsWith("2024-01-15T00:00:00");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });

        row(list, second).findViewById(R.id.more).performClick();
        pickMenu("Delete");
        pressDialog(DialogInterface.BUTTON_POSITIVE);
        // Deleting the unpaid receipt drops the list from 3 rows to 2.
        idleUntil("receipt gone from the list", () -> rows(list) == 2);
        assertNull(onIo(() -> db().getReceiptDao().findReceiptById(second)));
    }
}
