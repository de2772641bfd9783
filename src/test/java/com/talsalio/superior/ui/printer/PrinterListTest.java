/*
 * A Robolectric test of the saved-printers screen: listing two printers, renaming one, moving the
 * default mark between them and deleting both. Row clicks open an edit dialog whose buttons write
 * to Room. waitFor polls the stored printers through DeviceListTest.saved until a condition holds,
 * then lets the list catch up before rows are read.
 */
package com.talsalio.superior.ui.printer;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talsalio.superior.R;
import com.talsalio.superior.models.Printer;
import com.talsalio.superior.testing.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;

public class PrinterListTest extends AppTestBase {
    /**
     * Set inside the test before row or edit is called.
     */
    private PrinterListActivity screen;

    private View row(int position) {
        RecyclerView rows = screen.getRecyclerView();
        // measure and layout on a fixed 1000 x 2000 box make the RecyclerView create its row
        // views, and the position indexes those children.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        return rows.getChildAt(position);
    }

    private Dialog edit(int position) {
        // Clicking a row opens its edit dialog, which is returned as the latest dialog shown.
        row(position).performClick();
        return ShadowDialog.getLatestDialog();
    }

    private void waitFor(String what, java.util.function.Predicate<List<Printer>> stored) throws Exception {
        idleUntil(what, () -> {
            try {
                // DeviceListTest.saved throws a checked InterruptedException, which the lambda
                // wraps so it can be used as a polling condition.
                return stored.test(DeviceListTest.saved(db()));
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        });
        // The short settle lets the list redraw from the new data before the test reads rows.
        settle(50);
    }

    @Test
    public void listRenameSetDefaultAndDeletePrinters() throws Exception {
        onIo(() -> {
            // Both printers start with default status 0, so neither row shows the default icon.
            db().getPrinterDao().insert(new Printer(0, "Front desk", PrintReceiptTest.FRONT, DeviceListTest.SPP, 0));
            db().getPrinterDao().insert(new Printer(0, "Kitchen", PrintReceiptTest.KITCHEN, DeviceListTest.SPP, 0));
            return null;
        });
        screen = Robolectric.buildActivity(PrinterListActivity.class).setup().get();
        idleUntil("printers listed", () -> screen.getRecyclerView().getAdapter() != null);
        assertEquals(2, screen.getRecyclerView().getAdapter().getItemCount());
        assertEquals("Kitchen", ((TextView) row(1).findViewById(R.id.name)).getText().toString());
        assertEquals(PrintReceiptTest.KITCHEN, ((TextView) row(1).findViewById(R.id.printer_address)).getText().toString());
        assertEquals(View.GONE, row(1).findViewById(R.id.img_default).getVisibility());

        Dialog dialog = edit(1);
        ((EditText) dialog.findViewById(R.id.name)).setText("Kitchen TM-P20");
        dialog.findViewById(R.id.btn_save).performClick();
        waitFor("renamed", p -> p.get(1).getName().equals("Kitchen TM-P20"));
        assertEquals("Kitchen TM-P20", ((TextView) row(1).findViewById(R.id.name)).getText().toString());

        edit(1).findViewById(R.id.btnDefault).performClick();
        // Setting Kitchen as default stores 1 for it and shows its default icon.
        waitFor("kitchen default", p -> p.get(1).getDefaultStatus() == 1);
        assertEquals(View.VISIBLE, row(1).findViewById(R.id.img_default).getVisibility());
        edit(0).findViewById(R.id.btnDefault).performClick();
        // Making Front desk the default also resets Kitchen to 0, so only one printer is marked at
        // a time.
        waitFor("front desk default", p -> p.get(0).getDefaultStatus() == 1 && p.get(1).getDefaultStatus() == 0);
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.img_default).getVisibility());
        assertEquals(View.GONE, row(1).findViewById(R.id.img_default).getVisibility());

        edit(1).findViewById(R.id.btnDelete).performClick();
        // After deleting Kitchen only Front desk remains, in storage and in the list.
        waitFor("kitchen deleted", p -> p.size() == 1);
        assertEquals("Front desk", DeviceListTest.saved(db()).get(0).getName());
        assertEquals(1, screen.getRecyclerView().getAdapter().getItemCount());

        edit(0).findViewById(R.id.btnDelete).performClick();
        waitFor("all deleted", List::isEmpty);
        // Deleting the last printer shows the empty view and leaves the list with no adapter.
        assertEquals(View.VISIBLE, screen.getEmptyView().getVisibility());
        assertEquals(null, screen.getRecyclerView().getAdapter());
    }
}
