package com.talsalio.superior.ui.returns;

import android.view.View;
import android.widget.RadioButton;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.talsalio.superior.R;
import com.talsalio.superior.models.BasicProduct;
import com.talsalio.superior.testing.orders.OrdersTestBase;
import com.talsalio.superior.ui.MainActivityDash;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ReturnsTest extends OrdersTestBase {

    private View current(MainActivityDash dash) {
        Fragment f = dash.getSupportFragmentManager().findFragmentById(R.id.content);
        return f == null ? null : f.getView();
    }

    /** From the dashboard: pick the receipt, open its items, return units of one item. */
    private View openItemsOf(MainActivityDash dash, String receipt) throws Exception {
        shadowOf(dash).clickMenuItem(R.id.action_record_return);
        idleUntil("receipts listed", () -> current(dash) != null && current(dash).findViewById(R.id.recyclerView) != null
                && rows(current(dash).findViewById(R.id.recyclerView)).size() >= 1
                && current(dash).findViewById(R.id.receipt_no) != null);
        List<View> receipts = rows(current(dash).findViewById(R.id.recyclerView));
        View row = null;
        for (View r : receipts) {
            if (r.findViewById(R.id.receipt_no) != null && text(r, R.id.receipt_no).equals("Receipt No: " + receipt)) row = r;
        }
        assertTrue("receipt " + receipt + " listed", row != null);
        click(row, R.id.details);
        idleUntil("items listed", () -> current(dash).findViewById(R.id.btn_return) != null
                || (current(dash).findViewById(R.id.recyclerView) instanceof RecyclerView
                && current(dash).findViewById(R.id.empty_view) != null
                && rows(current(dash).findViewById(R.id.recyclerView)).size() == 1
                && rows(current(dash).findViewById(R.id.recyclerView)).get(0).findViewById(R.id.btn_return) != null));
        return current(dash);
    }

    private void returnUnits(View items, String units, boolean bad) throws Exception {
        click(rows(items.findViewById(R.id.recyclerView)).get(0), R.id.btn_return);
        idleUntil("return form", () -> dialog() != null && dialog().findViewById(R.id.sp_location) != null);
        View form = dialog();
        Spinner location = form.findViewById(R.id.sp_location);
        idleUntil("locations", () -> location.getAdapter().getCount() > 1);
        location.setSelection(1);
        if (bad) {
            ((RadioButton) form.findViewById(R.id.radio_type_bad)).setChecked(true);
        }
        type(form, R.id.edt_amount, units);
        click(form, R.id.btn_save);
    }

    @Test
    public void returnOneItemOfAReceiptPutsItBackInStock() throws Exception {
        logIn();
        pull();
        BasicProduct sugar = serverProduct("Sugar 1kg", "150", 10);
        String receipt = serverSale(sugar.getId(), "3", "150", "ORD-7", null, "c");
        assertEquals("7", serverStock(sugar.getId()));

        MainActivityDash dash = dashboard();
        View items = openItemsOf(dash, receipt);
        View row = rows(items.findViewById(R.id.recyclerView)).get(0);
        assertEquals("Sugar 1kg", text(row, R.id.product));
        assertEquals("3", text(row, R.id.unit).replace(".0", ""));

        returnUnits(items, "2", false);
        idleUntil("told", () -> dialog() != null && dialogText().contains("You have successfully returned 2"));
        assertEquals("9", serverStock(sugar.getId()));
        assertEquals(1, count("SELECT * FROM Returns"));
    }

    private String dialogText() {
        View d = dialog();
        View message = d.findViewById(android.R.id.message);
        return message == null ? "" : ((android.widget.TextView) message).getText().toString();
    }
}
