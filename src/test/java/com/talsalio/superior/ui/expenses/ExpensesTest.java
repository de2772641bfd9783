/*
 * Tests expenses: adding one through the type picker, listing today's expenses grouped by type
 * with a total and a pie chart, editing and deleting entries, and input checks.
 * storeTodaysExpenses seeds two types and three entries for today directly into Room. The add flow
 * goes through ExpenseTypeListActivity, and that activity's result is handed back to
 * ExpenseActivity with receiveResult, which opens the amount form. Checks combine Room rows from
 * table(), server reads and screen text formatted through ksh.
 */
package com.talsalio.superior.ui.expenses;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.talsalio.superior.R;
import com.talsalio.superior.models.ExpenseTypes;
import com.talsalio.superior.models.Expenses;
import com.talsalio.superior.testing.admin.AdminTestBase;
import com.talsalio.superior.utils.CurrencyFormatter;
import com.talsalio.superior.utils.Prefs;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ExpensesTest extends AdminTestBase {
    /**
     * Used as both date fields of seeded expenses and in the expected Expenses row, so entries
     * count as today's.
     */
    private final String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

    private static String ksh(double amount) {
        return CurrencyFormatter.getInstance().formatCurrency((float) amount);
    }

    private ExpenseActivity openExpenses() {
        return open(ExpenseActivity.class, new Intent(app, ExpenseActivity.class));
    }

    /** Today's expenses: transport 100 + 50, lunch 300. */
    private void storeTodaysExpenses() throws Exception {
        // Transport has two entries totalling 100 + 50 = 150 and Lunch has one of 300, so the
        // day's total is 450.
        onIo(() -> {
            db().getExpenseTypeDao().insertAll(Arrays.asList(
                    new ExpenseTypes("t1", "Transport"), new ExpenseTypes("t2", "Lunch")));
            db().getExpensesDao().insertAll(Arrays.asList(
                    new Expenses("e1", today, 100f, "boda", "t1", today),
                    new Expenses("e2", today, 50f, "matatu", "t1", today),
                    new Expenses("e3", today, 300f, "team lunch", "t2", today)));
            return null;
        });
    }

    @Test
    public void addAnExpenseOfANewTypeWritesTheDrawerItemAndShowsTodaysTotal() throws Exception {
        logIn();
        // A drawer id is set so the saved expense also writes a drawer item linked to "drawer-1".
        Prefs.setCashDrawerId(app, "drawer-1");
        ExpenseActivity screen = openExpenses();
        View root = screen.getWindow().getDecorView();
        idleUntil("no expenses", () -> root.findViewById(R.id.show_no_expense).getVisibility() == View.VISIBLE);
        click(root, R.id.btn_add_expense);
        // peek leaves the started intent for follow to consume, and the copy kept here answers it
        // with receiveResult later.
        Intent request = shadowOf(screen).peekNextStartedActivity();
        ExpenseTypeListActivity types = follow(screen, ExpenseTypeListActivity.class);
        idleUntil("no types", () -> types.findViewById(R.id.lyt_no_expense_type).getVisibility() == View.VISIBLE);

        shadowOf(types).clickMenuItem(R.id.action_additem);
        // The add menu opens a fragment form; settle lets it attach before lastFragment looks it
        // up.
        settle(50);
        View typeForm = lastFragment(types);
        type(typeForm, R.id.expense_type_name, "Transport");
        click(typeForm, R.id.btn_save);
        RecyclerView typeList = types.findViewById(R.id.recyclerView);
        // The server check below shows the new type was saved there; the wait covers it appearing
        // in the list.
        idleUntil("type pulled and listed", () -> typeList.getAdapter() != null && rows(typeList).size() == 1);
        assertEquals("Transport", text(rows(typeList).get(0), R.id.name));
        List<ExpenseTypes> onServer = onIo(() -> api().getExpenseTypes(token()).execute().body());
        assertEquals("Transport", onServer.get(0).getTitle());

        // Tapping a type finishes the type list with a result intent, which is passed to the
        // expense screen by hand below.
        rows(typeList).get(0).performClick();
        assertTrue(types.isFinishing());
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, shadowOf(types).getResultIntent());
        settle(50);
        View form = lastFragment(screen);
        // The form title is built from the chosen type's name.
        assertEquals("New Transport Expense", text(form, R.id.expense_type));
        type(form, R.id.amount, "250");
        type(form, R.id.expense_notes, "boda to town");
        click(form, R.id.btn_save);

        idleUntil("stored", () -> count("SELECT * FROM CashDrawerItems") == 1);
        assertEquals("Expense Saved Successfully", toast());
        // type_id holds the id the server gave the type.
        assertEquals("[" + today + "|250|boda to town|" + onServer.get(0).getId() + "]",
                table("SELECT date, amount, narration, type_id FROM Expenses").toString());
        // An expense also records the amount leaving the drawer: type "out", money_form "cash",
        // transaction_type "expense".
        assertEquals("[drawer-1|250|out|cash|expense]",
                table("SELECT drawer_id, amount, type, money_form, transaction_type FROM CashDrawerItems").toString());
        RecyclerView list = root.findViewById(R.id.recyclerView);
        idleUntil("listed", () -> list.getAdapter() != null && rows(list).size() == 1);
        assertEquals("Transport", text(rows(list).get(0), R.id.type));
        assertEquals(ksh(250), text(root, R.id.total));
        PieChart pie = root.findViewById(R.id.pieChart);
        // Pie slices are labelled with type names, one per type that has expenses today.
        assertEquals(Arrays.asList("Transport"), pie.getData().getXVals());
    }

    @Test
    public void expandATypeThenEditAndDeleteItsEntries() throws Exception {
        storeTodaysExpenses();
        ExpenseActivity screen = openExpenses();
        View root = screen.getWindow().getDecorView();
        RecyclerView list = root.findViewById(R.id.recyclerView);
        idleUntil("types listed", () -> list.getAdapter() != null && rows(list).size() == 2);
        // 100 + 50 + 300 = 450.
        assertEquals(ksh(450), text(root, R.id.total));
        View transport = rows(list).get(0);
        assertEquals("Transport", text(transport, R.id.type));
        // Transport's row sums its two entries: 150.
        assertEquals(ksh(150), text(transport, R.id.amount));

        // Tapping a type row expands it and lists its entries in a nested RecyclerView.
        transport.performClick();
        assertEquals(View.VISIBLE, transport.findViewById(R.id.lyt_expand_text).getVisibility());
        RecyclerView details = transport.findViewById(R.id.recyclerDetailsView);
        idleUntil("entries shown", () -> details.getAdapter() != null && rows(details).size() == 2);
        assertEquals("boda", text(rows(details).get(0), R.id.narration));

        click(rows(details).get(0), R.id.more);
        pickFromPopup("Edit");
        settle(50);
        View form = lastFragment(screen);
        // The amount is prefilled as a raw float string.
        assertEquals("100.0", text(form, R.id.amount));
        type(form, R.id.amount, "80");
        click(form, R.id.btn_save);
        idleUntil("edited", () -> count("SELECT * FROM Expenses WHERE id = 'e1' AND amount = 80") == 1);
        idleUntil("told", () -> "Expense Editted Successfully".equals(toast()));
        // Editing 100 to 80 moves the total from 450 to 430.
        idleUntil("total follows", () -> ksh(430).equals(text(root, R.id.total)));

        // The row is looked up again after the refresh and expanded again before its entries are
        // read.
        View transportNow = rows(list).get(0);
        transportNow.performClick();
        RecyclerView entries = transportNow.findViewById(R.id.recyclerDetailsView);
        idleUntil("entries shown", () -> entries.getAdapter() != null && rows(entries).size() == 2);
        View matatu = rows(entries).get(0);
        // Entry order is not relied on; the matatu entry is found by its narration.
        if (!"matatu".equals(text(matatu, R.id.narration))) {
            matatu = rows(entries).get(1);
        }
        click(matatu, R.id.more);
        pickFromPopup("Delete");
        yes();
        idleUntil("entry deleted", () -> count("SELECT * FROM Expenses WHERE id = 'e2'") == 0);
        assertEquals("Expense deleted successfully", toast());
        // Deleting the 50 entry gives 430 − 50 = 380.
        idleUntil("total follows", () -> ksh(380).equals(text(root, R.id.total)));
    }

    @Test
    public void longPressOnATypeDeletesItsEntries() throws Exception {
        storeTodaysExpenses();
        ExpenseActivity screen = openExpenses();
        View root = screen.getWindow().getDecorView();
        RecyclerView list = root.findViewById(R.id.recyclerView);
        idleUntil("types listed", () -> list.getAdapter() != null && rows(list).size() == 2);
        assertEquals("Lunch", text(rows(list).get(1), R.id.type));
        // A long press on Lunch, once confirmed, deletes every entry of that type; the Transport
        // entries remain.
        rows(list).get(1).performLongClick();
        yes();
        idleUntil("lunch deleted", () -> count("SELECT * FROM Expenses WHERE type_id = 't2'") == 0);
        assertEquals(2, count("SELECT * FROM Expenses WHERE type_id = 't1'"));
        // Only Transport is left, with 100 + 50 = 150.
        idleUntil("one type left", () -> rows(list).size() == 1 && ksh(150).equals(text(root, R.id.total)));
    }

    /**
     * One type already exists so the expense form can be reached; the type form refuses an empty
     * name.
     */
    @Test
    public void emptyAmountOrTypeNameIsRefusedAndEmptyNotesBecomeNone() throws Exception {
        onIo(() -> {
            db().getExpenseTypeDao().insertAll(Arrays.asList(new ExpenseTypes("t1", "Transport")));
            return null;
        });
        ExpenseTypeListActivity types = open(ExpenseTypeListActivity.class, new Intent(app, ExpenseTypeListActivity.class));
        shadowOf(types).clickMenuItem(R.id.action_additem);
        settle(50);
        click(lastFragment(types), R.id.btn_save);
        assertEquals("Provide Name", error(lastFragment(types), R.id.expense_type_name).toString());

        ExpenseActivity screen = openExpenses();
        // The type pick is answered straight away with a parcelled type, without opening the type
        // list.
        click(screen.getWindow().getDecorView(), R.id.add_expense);
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("expense_type", new ExpenseTypes("t1", "Transport")));
        settle(50);
        View form = lastFragment(screen);
        click(form, R.id.btn_save);
        assertEquals("Provide expense amount", error(form, R.id.amount).toString());
        type(form, R.id.amount, "40");
        click(form, R.id.btn_save);
        // Notes left empty are stored as "None".
        idleUntil("stored", () -> count("SELECT * FROM Expenses WHERE amount = 40 AND narration = 'None'") == 1);
    }
}
