package com.talsalio.superior.db;

import android.database.Cursor;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.talsalio.superior.models.ExpenseTypes;
import com.talsalio.superior.models.Expenses;
import com.talsalio.superior.models.Products;
import com.talsalio.superior.models.ReceiptParticular;
import com.talsalio.superior.models.ReceiptPayment;
import com.talsalio.superior.models.Receipts;
import com.talsalio.superior.models.StockItemTransfer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LocalDbTest {
    private final ExecutorService io = Executors.newSingleThreadExecutor();
    private Local_Db db;

    @Before
    public void open() {
        db = Local_Db.getInstance(RuntimeEnvironment.getApplication());
    }

    @After
    public void close() throws Exception {
        db.close();
        Field instance = Local_Db.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        io.shutdownNow();
    }

    /** Room refuses queries on the main thread, which is the test's thread here. */
    private <T> T onIo(Callable<T> work) throws Exception {
        return io.submit(work).get();
    }

    private void onIo(Runnable work) throws Exception {
        io.submit(work).get();
    }

    @SuppressWarnings("unchecked")
    private static <T> T await(LiveData<T> live) throws InterruptedException {
        final Object[] box = new Object[1];
        final boolean[] got = {false};
        Observer<T> observer = value -> {
            box[0] = value;
            got[0] = true;
        };
        live.observeForever(observer);
        long end = System.currentTimeMillis() + 5000;
        while (!got[0] && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        live.removeObserver(observer);
        assertTrue("LiveData gave no value", got[0]);
        return (T) box[0];
    }

    @Test
    public void getInstanceCreatesAllTables() throws Exception {
        List<String> tables = onIo(() -> {
            List<String> names = new ArrayList<>();
            Cursor c = db.getOpenHelper().getReadableDatabase()
                    .query("SELECT name FROM sqlite_master WHERE type = 'table'");
            while (c.moveToNext()) {
                names.add(c.getString(0));
            }
            c.close();
            return names;
        });
        List<String> expected = Arrays.asList("Categories", "Products", "Locations", "ReceiptParticular",
                "Receipts", "ReceiptPayment", "Returns", "Stock", "Customer", "ExpenseTypes", "Expenses",
                "CreditSettlement", "Credits", "Supplier", "OrderEntity", "OrderItems", "FullFillOrder",
                "StocksTaking", "ProductVariation", "Printer", "NotificationMessages", "Purchase",
                "PurchaseItemParticulars", "PurchasePayment", "CashDrawer", "CashDrawerItems",
                "StockItemTransfer", "ItemTransfer", "StockInTransit");
        assertEquals(29, expected.size());
        assertTrue(tables.toString(), tables.containsAll(expected));
    }

    private void saveSale(String receiptId, String customer) throws Exception {
        Products product = new Products();
        product.setId("P1");
        product.setName("Soap");
        onIo(() -> {
            db.getProductDao().insertProducts(Arrays.asList(product));
            db.getReceiptDao().insertReceipt(new Receipts(receiptId, "2026-12-17", "ORD-1", "2026-12-17", customer));
            db.getReceiptParticularDao().insertParticulars(Arrays.asList(
                    new ReceiptParticular(receiptId + "-1", "P1", "L1", "2", "50", receiptId, null, null),
                    new ReceiptParticular(receiptId + "-2", "P1", "L1", "1", "50", receiptId, null, null)));
            db.getReceiptPaymentDao().insert(new ReceiptPayment(receiptId + "-cash", "Cash", receiptId, "100", null));
            db.getReceiptPaymentDao().insert(new ReceiptPayment(receiptId + "-mpesa", "Mpesa", receiptId, "50", "QX12"));
        });
    }

    @Test
    public void receiptWithParticularsAndPaymentsIsReadBack() throws Exception {
        saveSale("R1", "C1");
        Receipts receipt = onIo(() -> db.getReceiptDao().findReceiptById("R1"));
        assertEquals("ORD-1", receipt.getOrderNumber());
        assertEquals("C1", receipt.getCustomer());
        assertEquals(2, onIo(() -> db.getReceiptParticularDao().getParticularsByReceipt("R1")).size());
        List<ReceiptPayment> payments = onIo(() -> db.getReceiptPaymentDao().getAllByReceipt("R1"));
        assertEquals(2, payments.size());
        Map<String, String> byType = new HashMap<>();
        for (ReceiptPayment p : payments) {
            byType.put(p.getType(), p.getAmount());
        }
        assertEquals("100", byType.get("Cash"));
        assertEquals("50", byType.get("Mpesa"));
    }

    @Test
    public void receiptUpdatesWriteTheirOwnColumnsAndDeletesGoByReceipt() throws Exception {
        saveSale("R1", "C1");
        saveSale("R2", "C1");
        onIo(() -> {
            db.getReceiptDao().updateOrderNumber("ORD-9", "R1");
            db.getReceiptDao().updateReceiptCustomer("C7", "R1");
            db.getReceiptParticularDao().deleteParticularsByReceipt("R1");
        });
        Receipts receipt = onIo(() -> db.getReceiptDao().findReceiptById("R1"));
        assertEquals("ORD-9", receipt.getOrderNumber());
        assertEquals("C7", receipt.getCustomer());
        assertEquals(0, onIo(() -> db.getReceiptParticularDao().getParticularsByReceipt("R1")).size());
        assertEquals(2, onIo(() -> db.getReceiptParticularDao().getParticularsByReceipt("R2")).size());
    }

    @Test
    public void unsyncedReceiptsAreFoundAndMarkedSynced() throws Exception {
        saveSale("R1", "C1");
        saveSale("R2", "C1");
        assertEquals(2, onIo(() -> db.getReceiptDao().findReceiptsBySynchStatus(false)).size());
        onIo(() -> db.getReceiptDao().updateSynchStatus(true, "R1"));
        List<Receipts> unsynced = onIo(() -> db.getReceiptDao().findReceiptsBySynchStatus(false));
        assertEquals(1, unsynced.size());
        assertEquals("R2", unsynced.get(0).getId());
        assertEquals("R1", onIo(() -> db.getReceiptDao().findReceiptsBySynchStatus(true)).get(0).getId());
    }

    @Test
    public void transferOriginAndDestinationStayApart() throws Exception {
        onIo(() -> {
            db.getStockItemTransferDao().insert(new StockItemTransfer("T1", "", "", "", "", "2026-12-17", false, false));
            db.getStockItemTransferDao().updateFromLocation("T1", "L1", "Shop");
            db.getStockItemTransferDao().updateToLocation("T1", "L2", "Store");
        });
        StockItemTransfer transfer = onIo(() -> db.getStockItemTransferDao().getById("T1"));
        assertEquals("L1", transfer.getFromId());
        assertEquals("Shop", transfer.getFromName());
        assertEquals("L2", transfer.getToId());
        assertEquals("Store", transfer.getToName());
    }

    @Test
    public void expensesAreSummedPerTypeForTheDate() throws Exception {
        onIo(() -> {
            db.getExpenseTypeDao().insertAll(Arrays.asList(new ExpenseTypes("E1", "Rent"),
                    new ExpenseTypes("E2", "Fuel")));
            db.getExpensesDao().insert(new Expenses("X1", "2026-12-17", 100f, "June", "E1", "2026-12-17"));
            db.getExpensesDao().insert(new Expenses("X2", "2026-12-17", 50f, "July", "E1", "2026-12-17"));
            db.getExpensesDao().insert(new Expenses("X3", "2026-12-17", 30f, "Car", "E2", "2026-12-17"));
            db.getExpensesDao().insert(new Expenses("X4", "2026-12-16", 999f, "Old", "E1", "2026-12-16"));
        });
        List<Expenses> totals = await(db.getExpensesDao().getExpenseTotalsByDate("2026-12-17"));
        Map<String, Float> byType = new HashMap<>();
        for (Expenses e : totals) {
            byType.put(e.getId(), e.getAmount());
        }
        assertEquals(2, byType.size());
        assertEquals(150f, byType.get("E1"), 0.001);
        assertEquals(30f, byType.get("E2"), 0.001);
    }
}
