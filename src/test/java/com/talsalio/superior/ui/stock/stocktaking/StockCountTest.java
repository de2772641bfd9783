/*
 * Walks a stock count from the stock tabs' menu through the choice of location, per-item counting
 * and editing, to submission by the app's sync. The taking field is set by startCount and reused
 * by cancelCount and the summary checks, so startCount must run first in each test. Results are
 * checked in three places: the record screen's two pages, the Room StocksTaking rows and the
 * server's stock levels.
 */
package com.talsalio.superior.ui.stock.stocktaking;

import android.content.DialogInterface;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.talsalio.superior.R;
import com.talsalio.superior.models.StocksTaking;
import com.talsalio.superior.ui.stock.StockSectionedActivity;
import com.talsalio.superior.ui.stock.StockTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J5, J6: a stock count started from the stock screen, counted item by item and submitted by the sync. */
public class StockCountTest extends StockTestBase {
    private StockTaking taking;

    /** Opens the stock count from the stock screen's menu and starts a session at the main shop. */
    private RecordStockTakingActivity startCount() throws Exception {
        StockSectionedActivity stock = stockTabs();
        stock.findViewById(R.id.more).performClick();
        pickMenu("Stock Count");
        taking = follow(stock, StockTaking.class);
        taking.findViewById(R.id.btn_start).performClick();
        pressDialog(DialogInterface.BUTTON_POSITIVE);
        pickLocation(taking, mainShop);
        return follow(taking, RecordStockTakingActivity.class);
    }

    private static RecyclerView list(RecordStockTakingActivity record, int page) {
        ViewPager pager = record.findViewById(R.id.viewPager);
        // A ViewPager backed by a FragmentPagerAdapter tags its fragments "android:switcher:" with
        // the pager id and the position; page 0 lists the incomplete items and page 1 the
        // completed ones.
        Fragment f = record.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":" + page);
        return f.getView().findViewById(R.id.recyclerView);
    }

    private AddStockCountActivity count(RecordStockTakingActivity record, String name) throws Exception {
        RecyclerView incomplete = list(record, 0);
        idleUntil(name + " to count", () -> rows(incomplete) > 0);
        row(incomplete, name).findViewById(R.id.btn_action).performClick();
        return follow(record, AddStockCountActivity.class);
    }

    private List<StocksTaking> counts() throws Exception {
        // Reads the StocksTaking rows from Room on the IO thread; the first test expects one row
        // per product, two for Sugar and Salt.
        return onIo(() -> db().getStocksTakingDao().getAllNow());
    }

    private void cancelCount() {
        taking.findViewById(R.id.btn_cancle).performClick();
        pressDialog(DialogInterface.BUTTON_POSITIVE);
    }

    @Test
    public void countedLevelsReachTheServer() throws Exception {
        shop();
        String sugar = product("Sugar", 10, 2);
        String salt = product("Salt", 5, 2);
        pull();
        RecordStockTakingActivity record = startCount();
        assertEquals(2, counts().size());
        // Products stored again while the count runs neither add them twice nor ask for a location again.
        pull();
        settle(200);
        assertEquals(2, taking.products.size());
        assertNull(shadowOf(taking).peekNextStartedActivity());

        AddStockCountActivity add = count(record, "Sugar");
        ((EditText) add.findViewById(R.id.edt_count)).setText("6");
        add.findViewById(R.id.add).performClick();
        add.findViewById(R.id.btn_save).performClick();
        closed(add);
        RecyclerView completed = list(record, 1);
        idleUntil("Sugar counted", () -> rows(completed) == 1);
        assertTrue(hasText(row(completed, "Sugar"), "7"));

        row(completed, "Sugar").findViewById(R.id.more).performClick();
        pickMenu("Edit");
        AddStockCountActivity edit = follow(record, AddStockCountActivity.class);
        assertEquals("Update Sugar Stock Count", text(edit, R.id.txtStock));
        // The edit form reports the stored count as 7.0, the value the completed row showed;
        // typing 8 and saving replaces that count rather than adding to it, since the row then
        // shows 8.
        idleUntil("the count so far", () -> text(edit, R.id.current_count).equals("Current Count: 7.0"));
        ((EditText) edit.findViewById(R.id.edt_count)).setText("8");
        edit.findViewById(R.id.btn_save).performClick();
        closed(edit);
        idleUntil("Sugar recounted", () -> hasText(row(completed, "Sugar"), "8"));

        // The sync, as the dashboard's sync starts it, submits the counts.
        sync();
        // Sugar's server level becomes the counted 8, while Salt, never counted, keeps its 5.
        assertEquals(8, level(sugar, mainShop), 0);
        assertEquals(5, level(salt, mainShop), 0);
        for (StocksTaking t : counts()) {
            // Only Sugar's row is expected to carry sync flag 1 after submission, while Salt's
            // uncounted row stays at 0; the product name labels any failure.
            assertEquals(t.getProductName(), t.getProductId().equals(sugar) ? 1 : 0, t.getSync());
        }
    }

    /** Rule: "Not in stock" records a count of zero, which the server takes as the level. */
    @Test
    public void notInStockCountsZero() throws Exception {
        shop();
        String salt = product("Salt", 5, 2);
        pull();
        RecordStockTakingActivity record = startCount();
        AddStockCountActivity add = count(record, "Salt");
        add.findViewById(R.id.btn_save).performClick();
        // Saving with no count entered is refused with a toast before "Not in stock" is tried.
        idleUntil("an empty count refused", () -> "Saving failed kindly try again.".equals(ShadowToast.getTextOfLatestToast()));
        add.findViewById(R.id.btn_not_in_stock).performClick();
        pressDialog(DialogInterface.BUTTON_POSITIVE);
        closed(add);
        RecyclerView completed = list(record, 1);
        idleUntil("Salt counted", () -> rows(completed) == 1);
        // With Salt as the only product, counting it empties page 0, and the summary reaches 1
        // completed, 0 incomplete and 100.0 %.
        assertEquals(0, rows(list(record, 0)));
        assertTrue(hasText(row(completed, "Salt"), "0"));
        idleUntil("the summary", () -> text(taking, R.id.stockCountCompleted).equals("1")
                && text(taking, R.id.stockCountIncomplete).equals("0"));
        assertEquals("100.0 %", text(taking, R.id.txtStockProgress));

        cancelCount();
        // String.valueOf turns a missing toast into "null" instead of failing, so the wait keeps
        // polling; cancelling is refused here, before the sync, and accepted after it.
        idleUntil("cancel refused", () -> String.valueOf(toast()).startsWith("You cannot cancle"));
        sync();
        assertEquals(0, level(salt, mainShop), 0);
        cancelCount();
        idleUntil("the count closed", () -> "Canceling this stock taking process.".equals(toast()));
        // Once the synced count is cancelled, its Room rows are gone and the start button shows
        // again.
        assertEquals(0, counts().size());
        idleUntil("the start button", () -> taking.findViewById(R.id.btn_start).isShown());
    }
}
