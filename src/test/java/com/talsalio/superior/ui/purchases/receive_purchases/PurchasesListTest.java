/*
 * Tests the received purchases list: how its rows are labelled, filtering by date through the
 * filter menu's date picker, and the per-row sync button. The empty-state view is also checked.
 * Purchases are stored before the activity starts, and the rows then fill in asynchronously, so
 * each check on the list first waits for the expected row count.
 */
package com.talsalio.superior.ui.purchases.receive_purchases;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talsalio.superior.R;
import com.talsalio.superior.ui.purchases.PurchasesTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The received purchases list: its rows, the date filter and the sync button. */
public class PurchasesListTest extends PurchasesTestBase {

    @Test
    public void listsPurchasesAndFiltersThemByDate() throws Exception {
        setUpShop();
        // Stored in January 2020, so it is listed before today's purchase.
        String old = storePurchase("2020-01-15", "4", 80, true, true);
        String todays = storePurchase(today(), "2", 80, true, false);
        PurchasesActivity purchases = start(PurchasesActivity.class, new Intent(app, PurchasesActivity.class));
        RecyclerView list = purchases.findViewById(R.id.recyclerView);
        await("purchases listed", () -> rows(list) == 2);
        View first = row(list, 0);
        // Row labels are numbered from 1 and end with the purchase id.
        assertEquals("1. Purchase No: " + old, text(first, R.id.name));
        assertEquals("Wed, 15 Jan 2020", text(first, R.id.time));
        // Lower-cased so the check ignores how the status is capitalised.
        assertEquals("complete", text(first, R.id.txt_status).toLowerCase());
        // The item count fills in later than the rest of the row, so it is waited for.
        await("item count", () -> text(row(list, 0), R.id.txt_items).equals("1 items"));
        // Today's purchase shows "Today " in place of a weekday and date.
        assertTrue(text(row(list, 1), R.id.time).startsWith("Today "));
        assertEquals(View.GONE, purchases.findViewById(R.id.lytNoPurchase).getVisibility());

        shadowOf(purchases).clickMenuItem(R.id.action_filter);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // `DatePickerDialog` months are zero-based, so 0 selects 15 January 2020 and leaves only
        // the old purchase.
        picker.updateDate(2020, 0, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        pass(100);
        assertEquals(1, rows(list));
        assertEquals("1. Purchase No: " + old, text(row(list, 0), R.id.name));

        shadowOf(purchases).clickMenuItem(R.id.action_filter);
        picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Month 5 is June, so 2021-06-01 is chosen. Nothing was bought that day, and the toast
        // names the date.
        picker.updateDate(2021, 5, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        pass(100);
        assertEquals(0, rows(list));
        assertEquals("No Purchases Found for 2021-06-01", toast());
    }

    @Test
    public void theSyncButtonPushesCompletedPurchases() throws Exception {
        setUpShop();
        String id = storePurchase(today(), "6", 50, true, true);
        PurchasesActivity purchases = start(PurchasesActivity.class, new Intent(app, PurchasesActivity.class));
        RecyclerView list = purchases.findViewById(R.id.recyclerView);
        await("purchase listed", () -> rows(list) == 1);
        // The sync button shows on a row that has not been pushed yet.
        View sync = row(list, 0).findViewById(R.id.im_sync_status);
        assertEquals(View.VISIBLE, sync.getVisibility());
        sync.performClick();
        await("pushed", () -> purchase(id).getSyncStatus());
        await("toast", () -> "Purchases saved successfully".equals(toast()));
        // The server's stock rises by the 6 units bought.
        assertEquals(6.0, serverStock(), 0.001);
        await("sync button hidden", () -> row(list, 0).findViewById(R.id.im_sync_status).getVisibility() == View.GONE);
    }

    @Test
    public void anEmptyListSaysSo() throws Exception {
        // Without `setUpShop` there are no purchases, so only the empty view can show.
        PurchasesActivity purchases = start(PurchasesActivity.class, new Intent(app, PurchasesActivity.class));
        await("empty view", () -> purchases.findViewById(R.id.lytNoPurchase).getVisibility() == View.VISIBLE);
    }
}
