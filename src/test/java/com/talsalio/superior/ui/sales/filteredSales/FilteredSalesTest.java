/*
 * Drives the filtered sales screen through Robolectric against two seeded receipts on different
 * days, reaching it either from the all-sales filter menu or by starting it directly with a date.
 * Each test logs in and seeds data, then picks a day in the date picker. It waits on the
 * asynchronous list load and checks the rows, totals and the empty-day message.
 */
package com.talsalio.superior.ui.sales.filteredSales;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.talsalio.superior.R;
import com.talsalio.superior.ui.MainActivityDash;
import com.talsalio.superior.ui.sales.AllSalesActivity;
import com.talsalio.superior.ui.sales.SaleDetails;
import com.talsalio.superior.ui.sales.SalesTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FilteredSalesTest extends SalesTestBase {

    /**
     * Seeds two receipts on different days so a day filter can tell them apart: R1 today at 2 x
     * 150 = 300 paid in cash, and R2 yesterday at 1 x 150 = 150 paid with an "m" payment carrying
     * transaction id QX1.
     */
    private void sales() throws Exception {
        serverProduct("p1", "Sugar", "150", "120");
        postedSale("R1", daysAgo(0), null, new String[][]{{"p1", "2", "150"}}, new String[][]{{"c", "300", ""}});
        postedSale("R2", daysAgo(1), null, new String[][]{{"p1", "1", "150"}}, new String[][]{{"m", "150", "QX1"}});
    }

    /**
     * Works on whatever dialog was shown last, so it must be called right after the screen has
     * opened its date picker. Both Calendar and updateDate count months from zero, so the fields
     * pass across unchanged. The choice is then confirmed with the positive button.
     */
    private static void pickDay(int daysAgo) {
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        day.setTime(daysAgo(daysAgo));
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        pressDialog(DialogInterface.BUTTON_POSITIVE);
    }

    @Test
    public void aDayPickedFromTheAllSalesFilterListsThatDaysSales() throws Exception {
        logIn();
        sales();
        MainActivityDash dash = dashboard();
        NavigationView nav = dash.findViewById(R.id.nav_view);
        dash.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_allsales));
        AllSalesActivity all = follow(dash, AllSalesActivity.class);
        shadowOf(all).clickMenuItem(R.id.action_filter);
        FilteredSalesActivity filtered = follow(all, FilteredSalesActivity.class);
        // Yesterday holds only R2, so the list should settle at one row with a total of 150 and a
        // count of "1".
        pickDay(1);
        RecyclerView list = filtered.findViewById(R.id.recyclerView);
        idleUntil("that day's sales", () -> rows(list) == 1);
        assertEquals(money(150), text(filtered, R.id.totalSales));
        assertEquals("1", text(filtered, R.id.nosales));
        // The row is found by its "# R2" text, and the test expects the receipt number to reach
        // SaleDetails as the "receiptNo" extra.
        row(list, "# R2").performClick();
        SaleDetails details = follow(filtered, SaleDetails.class);
        assertEquals("R2", details.getIntent().getStringExtra("receiptNo"));
    }

    @Test
    public void aDayWithoutSalesOffersAnotherDate() throws Exception {
        logIn();
        sales();
        // The activity is started straight from an Intent. "dateselected" takes the yyyy-MM-dd
        // form, and "date" takes a display label. Five days ago has no seeded receipts, so the
        // empty state is expected.
        String day = new SimpleDateFormat("yyyy-MM-dd").format(daysAgo(5));
        FilteredSalesActivity filtered = Robolectric.buildActivity(FilteredSalesActivity.class,
                new Intent(app, FilteredSalesActivity.class).putExtra("dateselected", day).putExtra("date", "Five days ago"))
                .setup().get();
        idleUntil("no sales message", () -> text(filtered, R.id.txt_error_message).contains("There are no sales of " + day));
        assertEquals("Choose another Date", text(filtered, R.id.btn_retry));
        // The retry button opens the date picker again. Picking today should then list R1 alone,
        // with its 300 amount shown in the row.
        filtered.findViewById(R.id.btn_retry).performClick();
        pickDay(0);
        RecyclerView list = filtered.findViewById(R.id.recyclerView);
        idleUntil("today's sales", () -> rows(list) == 1);
        assertTrue(hasText(row(list, "# R1"), money(300)));
    }
}
