/*
 * Drives the cash drawer screen through its dialogs and buttons, then checks both the Room tables
 * and the text on screen. Each test opens CashDrawerActivity through openDrawer and uses idleUntil
 * to wait for background saves and list refreshes. Stored rows are read back with table(), which
 * renders them as strings such as "[a|b]". The CashDrawer date column is compared with the today
 * field, so rows seeded by a test and rows checked after a save use the same date format.
 */
package com.talsalio.superior.ui.cashdrawer;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talsalio.superior.R;
import com.talsalio.superior.models.CashDrawer;
import com.talsalio.superior.testing.admin.AdminTestBase;
import com.talsalio.superior.utils.CurrencyFormatter;
import com.talsalio.superior.utils.Prefs;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class CashDrawerTest extends AdminTestBase {
    /**
     * Formatted as yyyy-MM-dd, the same form the "date = ?" queries below bind, so a drawer
     * inserted with this value counts as today's drawer.
     */
    private final String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

    /**
     * Expected amounts go through the app's own CurrencyFormatter, so they match the screen
     * whatever prefix or decimals it uses; the value is narrowed to float because formatCurrency
     * is called with one.
     */
    private static String ksh(double amount) {
        return CurrencyFormatter.getInstance().formatCurrency((float) amount);
    }

    /**
     * Opens the screen from an explicit intent with no extras.
     */
    private CashDrawerActivity openDrawer() {
        return open(CashDrawerActivity.class, new Intent(app, CashDrawerActivity.class));
    }

    @Test
    public void setStartingBalanceAndWithdrawWithNarration() throws Exception {
        CashDrawerActivity screen = openDrawer();
        View root = screen.getWindow().getDecorView();
        // With no drawer for today, the screen opens a starting-amount dialog and shows the toast
        // checked next.
        idleUntil("starting balance asked", () -> dialog() != null);
        assertEquals("Set up a CashDrawer. Enter Starting amount", toast());
        type(dialog(), R.id.edt_amount, "500");
        click(dialog(), R.id.btnSave);
        // The wait covers both the stored row and the id saved in Prefs, because the next
        // assertion rebuilds the expected row from that id.
        idleUntil("drawer stored", () -> count("SELECT * FROM CashDrawer WHERE date = ?", today) == 1
                && !Prefs.getCashDrawerId(app).isEmpty());
        assertEquals("[" + Prefs.getCashDrawerId(app) + "|500]",
                table("SELECT id, starting_balance FROM CashDrawer").toString());
        idleUntil("drawer shown", () -> root.findViewById(R.id.withdraw).getVisibility() == View.VISIBLE);
        // The starting balance is shown as a raw number ("500.0") and not through ksh, unlike the
        // totals further down.
        assertEquals("500.0", text(root, R.id.txt_start_balance));
        // The add icon is hidden once a drawer exists.
        assertEquals(View.GONE, root.findViewById(R.id.imgAdd).getVisibility());

        click(root, R.id.withdraw);
        type(dialog(), R.id.edt_amount, "120");
        type(dialog(), R.id.edt_narration, "float to bank");
        click(dialog(), R.id.btnSave);
        assertEquals("Ksh 120 withdrawn from drawer.", toast());
        idleUntil("item stored", () -> count("SELECT * FROM CashDrawerItems") == 1);
        // transaction_type joins "withdrawal-" and the narration; the amount is stored as type
        // "out" with money_form "cash".
        assertEquals("[" + Prefs.getCashDrawerId(app) + "|120|out|cash|withdrawal-float to bank]",
                table("SELECT drawer_id, amount, type, money_form, transaction_type FROM CashDrawerItems").toString());

        RecyclerView items = root.findViewById(R.id.recyclerView);
        idleUntil("item listed", () -> items.getAdapter() != null && rows(items).size() == 1);
        List<View> rows = rows(items);
        assertEquals(ksh(120), text(rows.get(0), R.id.txtAmount));
        assertEquals("withdrawal-float to bank", text(rows.get(0), R.id.txtType));
        assertEquals(ksh(0), text(root, R.id.txtTotalIn));
        assertEquals(ksh(120), text(root, R.id.txtTotalOut));
        // Total is start + in − out: 500 + 0 − 120 = 380.
        assertEquals(ksh(380), text(root, R.id.txtTotal));
    }

    /**
     * The only drawer left by earlier days holds 750, so none exists for today when the screen
     * opens.
     */
    @Test
    public void anEarlierDrawerCarriesItsBalanceIntoToday() throws Exception {
        onIo(() -> {
            db().getCashDrawerDao().insert(new CashDrawer("d-old", "101", "loc1", 750.0, "2020-01-02"));
            return null;
        });
        CashDrawerActivity screen = openDrawer();
        View root = screen.getWindow().getDecorView();
        // A new drawer for today starts from the earlier drawer's 750, and the starting-balance
        // dialog never appears.
        idleUntil("today's drawer made", () -> count("SELECT * FROM CashDrawer WHERE date = ? AND starting_balance = 750", today) == 1);
        idleUntil("shown", () -> "750.0".equals(text(root, R.id.txt_start_balance)));
        // txtError becomes visible when the new drawer has no items.
        idleUntil("no items yet", () -> root.findViewById(R.id.txtError).getVisibility() == View.VISIBLE);
        assertNull(dialog());
    }

    @Test
    public void emptyAmountsAndNarrationAreRefused() throws Exception {
        CashDrawerActivity screen = openDrawer();
        idleUntil("starting balance asked", () -> dialog() != null);
        // Saving with an empty amount only sets a field error; nothing is written.
        click(dialog(), R.id.btnSave);
        assertEquals("Enter Amount", error(dialog(), R.id.edt_amount).toString());

        // settle gives any background write time to happen before the zero count is trusted.
        settle(200);
        assertEquals(0, count("SELECT * FROM CashDrawer"));

        // Today's drawer is inserted while the screen is open; the wait below shows that the
        // screen picks it up without being reopened.
        onIo(() -> {
            db().getCashDrawerDao().insert(new CashDrawer("d-today", "101", "loc1", 100.0, today));
            return null;
        });
        View root = screen.getWindow().getDecorView();
        idleUntil("drawer shown", () -> root.findViewById(R.id.withdraw).getVisibility() == View.VISIBLE);
        click(root, R.id.withdraw);
        click(dialog(), R.id.btnSave);
        assertEquals("Enter Amount", error(dialog(), R.id.edt_amount).toString());
        type(dialog(), R.id.edt_amount, "50");
        click(dialog(), R.id.btnSave);
        // After the amount is filled in, the narration becomes the required field.
        assertEquals("Reason for Withdrawal", error(dialog(), R.id.edt_narration).toString());
        // An amount of just "." is refused like an empty one, even with a narration present.
        type(dialog(), R.id.edt_amount, ".");
        type(dialog(), R.id.edt_narration, "Lunch");
        click(dialog(), R.id.btnSave);
        assertEquals("Enter Amount", error(dialog(), R.id.edt_amount).toString());
        settle(200);
        assertEquals(0, count("SELECT * FROM CashDrawerItems"));
    }
}
