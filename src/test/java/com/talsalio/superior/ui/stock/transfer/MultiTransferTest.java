/*
 * Builds a transfer of several products on the device, uploads it and checks the receipt it
 * produces. newTransfer opens the transfer list from the stock menu and keeps it in the transfers
 * field for the later row checks. addItem drives the per-product form and reports acceptance by
 * whether the form was dismissed. After origin and destination are chosen through pickLocation,
 * completion is checked in the server's in-transit list and stock levels, in the Room transfer
 * record and on the list row.
 */
package com.talsalio.superior.ui.stock.transfer;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.talsalio.superior.R;
import com.talsalio.superior.ui.printer.PrinterListActivity;
import com.talsalio.superior.ui.stock.StockSectionedActivity;
import com.talsalio.superior.ui.stock.StockTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J7, J8: a transfer of several products kept on the device, uploaded, and its receipt shared or printed. */
public class MultiTransferTest extends StockTestBase {
    private StockTransferActivity transfers;

    /** The transfer list, opened from the stock screen's menu, and a new transfer's product list. */
    private AddTransferProductActivity newTransfer() throws Exception {
        StockSectionedActivity stock = stockTabs();
        stock.findViewById(R.id.more).performClick();
        pickMenu("Stock Transfer");
        transfers = follow(stock, StockTransferActivity.class);
        transfers.findViewById(R.id.fab_new_transfer).performClick();
        AddTransferProductActivity add = follow(transfers, AddTransferProductActivity.class);
        RecyclerView products = add.findViewById(R.id.recyclerView);
        // Waits for the product list to fill, since addItem taps rows by name.
        idleUntil("products", () -> rows(products) > 0);
        return add;
    }

    /** Taps the product, types the units in its form and saves; true when the form closed. */
    private boolean addItem(AddTransferProductActivity add, String name, String units) throws Exception {
        row(add.findViewById(R.id.recyclerView), name).performClick();
        settle(100);
        // The product form is a DialogFragment found by its "salesmodal" tag.
        DialogFragment form = (DialogFragment) add.getSupportFragmentManager().findFragmentByTag("salesmodal");
        ((EditText) form.getView().findViewById(R.id.edt_amount)).setText(units);
        form.getView().findViewById(R.id.btn_save).performClick();
        settle(1000);
        // A form still attached after saving means the units were refused, so false is returned.
        return !form.isAdded();
    }

    @Test
    public void transferIsKeptUploadedAndItsReceiptShared() throws Exception {
        shop();
        String sugar = product("Sugar", 10, 2);
        String salt = product("Salt", 6, 2);
        pull();
        AddTransferProductActivity add = newTransfer();
        assertTrue(addItem(add, "Sugar", "4"));
        assertTrue(addItem(add, "Salt", "2"));
        idleUntil("the cart", () -> text(add, R.id.items_no).equals("2"));
        add.findViewById(R.id.btn_next).performClick();
        TransferItemDetailsActivity details = follow(add, TransferItemDetailsActivity.class);
        // The transfer id from the intent keys the Room record, the list row and the receipt text
        // that are checked later.
        String id = details.getIntent().getStringExtra("transfer_id");
        RecyclerView items = details.findViewById(R.id.recyclerView);
        idleUntil("the items", () -> rows(items) == 2);

        details.findViewById(R.id.txt_from_location).performClick();
        pickLocation(details, mainShop);
        details.findViewById(R.id.txt_to_location).performClick();
        pickLocation(details, STORE);
        idleUntil("both shops", () -> text(details, R.id.txt_to_location).equals(STORE)
                && details.getStockTransferItem().getToId() != null && details.getStockTransferItem().getFromId() != null);
        assertEquals(mainShop, text(details, R.id.txt_from_location));
        // The ripple layout hands its click listener to its child, which takes the tap.
        ((ViewGroup) details.findViewById(R.id.materialrippleComplete)).getChildAt(0).performClick();
        pressDialog(DialogInterface.BUTTON_POSITIVE);

        idleUntil("the upload", () -> {
            try {
                // inTransit() declares Exception, so the condition rethrows it unchecked; two
                // records are expected, one per product.
                return inTransit().size() == 2;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        assertEquals(6, level(sugar, mainShop), 0);
        // Sugar has 10 − 4 = 6 and Salt 6 − 2 = 4 left at the main shop.
        assertEquals(4, level(salt, mainShop), 0);
        JsonObject first = inTransit().get(0).getAsJsonObject();
        assertEquals(4, first.get("quantity").getAsInt());
        // The status flag is already set once the transfer completes, while the sync flag may turn
        // true only later, hence the wait below.
        assertTrue(onIo(() -> db().getStockItemTransferDao().getById(id)).getStatus());
        idleUntil("marked uploaded", () -> {
            try {
                return onIo(() -> db().getStockItemTransferDao().getById(id)).getSync();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });

        // Each change of the list builds a new adapter, whose item count arrives by a later query.
        idleUntil("the row shows it uploaded", () -> {
            View shown = row(transfers.findViewById(R.id.recyclerView), id);
            return shown.findViewById(R.id.im_sync_status).getVisibility() == View.GONE
                    && text(shown, R.id.txt_items).equals("2 items");
        });
        View kept = row(transfers.findViewById(R.id.recyclerView), id);
        assertEquals("2 items", text(kept, R.id.txt_items));
        assertEquals(transfers.getString(R.string.label_complete_small_letters), text(kept, R.id.txt_status));
        assertEquals(View.GONE, kept.findViewById(R.id.im_sync_status).getVisibility());

        // J8: the summary, shared as text and sent to the printer screen.
        idleUntil("the summary", () -> details.findViewById(R.id.body) != null && text(details, R.id.body).contains("Sugar"));
        String body = text(details, R.id.body);
        assertTrue(body, body.contains("Transfer Number: " + id) && body.contains("From: " + mainShop) && body.contains("Salt"));
        details.findViewById(R.id.fab_share_receipt).performClick();
        Intent share = started(details);
        // The share intent wraps the actual send intent in EXTRA_INTENT, as a chooser does, and
        // its text lists Sugar's 4 units as "4.0 - Sugar".
        assertTrue(share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT).contains("4.0 - Sugar"));
        details.findViewById(R.id.btn_print).performClick();
        Intent print = started(details);
        assertEquals(PrinterListActivity.class.getName(), print.getComponent().getClassName());
        // Printing hands the receipt lines to PrinterListActivity through the "receipt_items"
        // extra.
        assertTrue(print.getStringArrayListExtra("receipt_items").contains("(Salt)"));
    }

    /** Rule: more units than the shop holds are refused in the product form; nothing is kept. */
    @Test
    public void unitsAboveTheStockHeldAreRefused() throws Exception {
        shop();
        product("Sugar", 10, 2);
        pull();
        AddTransferProductActivity add = newTransfer();
        // 11 exceeds Sugar's 10 units, so the form stays open.
        assertTrue(!addItem(add, "Sugar", "11"));
        assertEquals("You do not enough units to transfer", ShadowToast.getTextOfLatestToast());
        // The items panel staying hidden and the empty Room query show that nothing was kept for
        // the refused units.
        assertEquals(View.GONE, add.findViewById(R.id.lyt_items_add).getVisibility());
        assertEquals(0, onIo(() -> db().getItemTransferDao().findItemTransfers("%")).size());
    }
}
