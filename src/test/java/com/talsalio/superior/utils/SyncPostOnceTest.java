/*
 * Checks that each kind of record the sync posts is marked sent, so a second run posts nothing
 * new. The first test seeds Room with one order, one purchase with an item and a payment, one
 * stock count and one transfer. It runs the sync and the transfer worker twice, then counts the
 * POSTs to each endpoint and checks the server's stock. The second test shows a transfer whose
 * items the server partly refuses: it stays unsynced and, once stock allows, sends only what was
 * refused.
 */
package com.talsalio.superior.utils;

import com.talsalio.superior.models.BasicProduct;
import com.talsalio.superior.models.BusinessLocation;
import com.talsalio.superior.models.Customer;
import com.talsalio.superior.models.ItemTransfer;
import com.talsalio.superior.models.MyStock;
import com.talsalio.superior.models.OrderEntity;
import com.talsalio.superior.models.OrderItems;
import com.talsalio.superior.models.Purchase;
import com.talsalio.superior.models.PurchaseItem;
import com.talsalio.superior.models.PurchaseItemParticulars;
import com.talsalio.superior.models.PurchasePayment;
import com.talsalio.superior.models.StockCount;
import com.talsalio.superior.models.StockInTransit;
import com.talsalio.superior.models.StockItemTransfer;
import com.talsalio.superior.models.StocksTaking;
import com.talsalio.superior.models.Supplier;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;


import static org.junit.Assert.assertEquals;

/** What the sync posts leaves the unsynced set: a second sync posts nothing again. */
public class SyncPostOnceTest extends SyncTestBase {

    @Test
    public void ordersPurchasesStockCountsAndTransfersArePostedOnce() throws Exception {
        logIn();
        String t = token();
        String main = Prefs.getLocationId(app);
        // A second location, saved on the server under a generated id, is the transfer's
        // destination.
        String branch = IdGenerator.getInstance().generateUniqueId(1);
        api().saveLocation(t, new BusinessLocation(branch, "Branch", "Kisumu", "0700000001", "b@shop.test", "shop"), "v1").execute();
        BasicProduct rice = serverProduct("Rice 2kg", "250", 30);
        // The customer is created on the server so the order can carry the id the server gave it.
        Customer mary = api().saveCustomer(t, new Customer(null, "Mary Wanjiku", "0722000111", "", "S"), "v1").execute().body();
        String supplierId = IdGenerator.getInstance().generateUniqueId(1);
        api().saveSupplier(t, new Supplier(supplierId, "Bidco", "Thika", "0733000222", "s@bidco.test"), "v1").execute();

        // Each record goes straight into Room as if made on the device and not yet sent, all in
        // one IO call.
        onIo(() -> {
            db().getOrderDao().insertOrder(new OrderEntity("ORD-1", mary.getId(), today(), "in", today(), "Mary Wanjiku"));
            db().getOrderItemsDao().insert(new OrderItems(0, rice.getId(), "Rice 2kg", "ORD-1", "3", main, false, "250", "", ""));
            db().getPurchaseDao().insertPurchase(new Purchase("PUR-1", today(), today(), "n/a", supplierId, "Bidco", main, "Main", false, true));
            db().getPurchaseItemDao().insertPurchaseItem(new PurchaseItemParticulars("PI-1", "PUR-1", "Rice 2kg", rice.getId(), "none", "none", "10", 100, 250, 240));
            db().getPurchasePaymentDao().insert(new PurchasePayment("PP-1", "PUR-1", "c", 1000f, ""));
            db().getStocksTakingDao().insertAll(Collections.singletonList(
                    new StocksTaking(0, "Rice 2kg", rice.getId(), "none", 12f, 1, 0, main)));
            db().getStockItemTransferDao().insert(new StockItemTransfer("TR-1", main, branch, "Main", "Branch", today(), true, false));
            db().getItemTransferDao().insertItemTransfer(new ItemTransfer("IT-1", "None", rice.getId(), "Rice 2kg", 5.0, "TR-1"));
            return null;
        });
        // The list collects the path of every POST from here on, so it covers both runs.
        List<String> posts = recordRequests("POST");

        for (int run = 0; run < 2; run++) {
            ArrayList<String> statuses = new ArrayList<>();
            // Each run waits until the status stream emits after subscribing, then runs the
            // transfer worker. The two runs are identical, so any record left unsent would be
            // posted twice.
            SyncManager.getInstance(app).observeStatus().subscribe(statuses::addAll);
            idleUntil("sync " + run, () -> !statuses.isEmpty());
            runWorker(TransferPostWorker.class);
        }

        assertEquals(1, Collections.frequency(posts, "/HJYBCFRB/v1/orders/sync/"));
        assertEquals(1, Collections.frequency(posts, "/HJYBCFRB/v1/purchase_multi_product"));
        assertEquals(1, Collections.frequency(posts, "/HJYBCFRB/v1/stock-count"));
        assertEquals(1, Collections.frequency(posts, "/HJYBCFRB/v2/transfer"));
        PurchaseItem received = api().getPurchases(t).execute().body().get(0);
        // The quantity of 10 comes from the seeded purchase item's "10".
        assertEquals(10, received.getQuantity());
        StockInTransit moving = api().getInTransitTransfers(t).execute().body().get(0);
        assertEquals(main, moving.getOrigin());
        assertEquals(branch, moving.getDestination());
        MyStock stock = api().getStock(t).execute().body().get(0);
        // Counted 12 (over the opening 30), then 10 received and 5 sent out.
        assertEquals(12 + 10 - 5, Double.parseDouble(stock.getTotal()), 0.001);
    }

    @Test
    public void aTransferPartlyRefusedSendsOnlyTheRefusedItemLater() throws Exception {
        logIn();
        String t = token();
        String main = Prefs.getLocationId(app);
        String branch = IdGenerator.getInstance().generateUniqueId(1);
        api().saveLocation(t, new BusinessLocation(branch, "Branch", "Kisumu", "0700000001", "b@shop.test", "shop"), "v1").execute();
        BasicProduct oil = serverProduct("Oil 1l", "300", 10);
        // Soap starts with no stock, so its 3 units are refused while the 4 units of oil go
        // through.
        BasicProduct soap = serverProduct("Soap", "80", 0);
        onIo(() -> {
            db().getStockItemTransferDao().insert(new StockItemTransfer("TR-2", main, branch, "Main", "Branch", today(), true, false));
            db().getItemTransferDao().insertItemTransfer(new ItemTransfer("IT-2", "None", oil.getId(), "Oil 1l", 4.0, "TR-2"));
            db().getItemTransferDao().insertItemTransfer(new ItemTransfer("IT-3", "None", soap.getId(), "Soap", 3.0, "TR-2"));
            return null;
        });

        runWorker(TransferPostWorker.class);
        assertEquals(1, api().getInTransitTransfers(t).execute().body().size());
        // With one item refused, the transfer stays at sync 0, so the worker will try it again.
        assertEquals(0, number("SELECT sync FROM StockItemTransfer WHERE id = 'TR-2'"));

        // A stock count of 5 for Soap now covers its 3 units.
        api().submitStockCount(t, new StockCount(soap.getId(), main, "5"), "v1").execute();
        runWorker(TransferPostWorker.class);

        // Two transfers in all means the oil was not sent again: 4 + 3 = 7 units, and the transfer
        // is now marked synced.
        List<StockInTransit> moving = api().getInTransitTransfers(t).execute().body();
        assertEquals(2, moving.size());
        assertEquals(4 + 3, moving.get(0).getQuantity() + moving.get(1).getQuantity());
        assertEquals(1, number("SELECT sync FROM StockItemTransfer WHERE id = 'TR-2'"));
    }
}
