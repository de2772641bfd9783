/*
 * Exercises the single-product transfer form opened from a location row in StockDetails, covering
 * both a completed transfer and refused amounts. openTransfer and fill drive the dialog. The
 * server's stock and in-transit lists are then read back to confirm what was or was not sent. Each
 * test pulls the server data into Room before opening the stock tabs.
 */
package com.talsalio.superior.ui.stock;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.talsalio.superior.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J3: a product's stock per location and a transfer of some of it to another shop. */
public class StockTransferTest extends StockTestBase {

    private Dialog openTransfer(StockDetails details) throws Exception {
        RecyclerView locations = details.findViewById(R.id.recyclerView);
        row(locations, mainShop).findViewById(R.id.transfer).performClick();
        pressDialog(DialogInterface.BUTTON_POSITIVE);
        // The spinner holding more than one entry marks the locations as loaded into the form, so
        // fill can pick the destination.
        idleUntil("the transfer form", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.location) != null
                && ((Spinner) ShadowDialog.getLatestDialog().findViewById(R.id.location)).getCount() > 1);
        return ShadowDialog.getLatestDialog();
    }

    private static void fill(Dialog form, String to, String amount) {
        Spinner spinner = form.findViewById(R.id.location);
        // Selects the entry equal to the destination name; if no entry matches, the spinner keeps
        // its current selection.
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).equals(to)) {
                spinner.setSelection(i);
            }
        }
        ((EditText) form.findViewById(R.id.amount)).setText(amount);
        ((EditText) form.findViewById(R.id.reason)).setText("Restock");
        form.findViewById(R.id.save).performClick();
    }

    @Test
    public void transferMovesStockOutOfTheShopTowardsTheOther() throws Exception {
        shop();
        String sugar = product("Sugar", 10, 2);
        pull();
        StockDetails details = stockDetails(1, "Sugar");
        fill(openTransfer(details), STORE, "4");
        idleUntil("the transfer", () -> "Your successfully transfered Items".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // 10 units less the 4 transferred leaves 6 at the main shop, and the 4 appear as a single
        // in-transit record.
        assertEquals(6, level(sugar, mainShop), 0);
        JsonObject moving = inTransit().get(0).getAsJsonObject();
        assertEquals(4, moving.get("quantity").getAsInt());
        assertEquals("Restock", moving.get("reason").getAsString());
        for (com.google.gson.JsonElement l : call("GET", "v1/locations", null).getAsJsonArray()) {
            String name = l.getAsJsonObject().get("name").getAsString(), id = l.getAsJsonObject().get("id").getAsString();
            // For every location, the message names it, and the check requires its id to match the
            // transfer's destination exactly when it is the Town Store and its origin exactly when
            // it is the main shop.
            assertEquals(name, name.equals(STORE), id.equals(moving.get("destination").getAsString()));
            assertEquals(name, name.equals(mainShop), id.equals(moving.get("origin").getAsString()));
        }
    }

    /** Rule: more than the shop holds is refused before anything is sent. */
    @Test
    public void transferAboveTheStockHeldIsRefused() throws Exception {
        shop();
        String sugar = product("Sugar", 10, 2);
        pull();
        StockDetails details = stockDetails(1, "Sugar");
        Dialog form = openTransfer(details);
        // A lone "." is not a number and is refused first; 11 then exceeds the 10 held and is
        // refused too, so the level stays 10 and nothing is in transit.
        fill(form, STORE, ".");
        assertEquals("You must provide a valid transfer amount", ShadowToast.getTextOfLatestToast());
        fill(form, STORE, "11");
        settle(300);
        assertEquals("You do not have enough items in stock  to transfer", ShadowToast.getTextOfLatestToast());
        assertEquals(10, level(sugar, mainShop), 0);
        assertEquals(0, inTransit().size());
    }
}
