package com.talsalio.superior.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import com.talsalio.superior.models.ReceiptItemSummary;
import com.talsalio.superior.models.ReceiptItems;
import com.talsalio.superior.models.Receipts;

import java.util.ArrayList;
import java.util.List;

/**
 * The find methods query on the calling thread and return plain values. The observe methods hand a
 * callable to h().a and return LiveData.
 */
public final class ReceiptDaoImpl implements ReceiptDao {
    final androidx.room.t database;
    private final androidx.room.D deleteReceiptStatement;
    private final androidx.room.c_2<Receipts> receiptInsertAdapter;
    private final androidx.room.b_2<Receipts> receiptListInsertAdapter;
    private final androidx.room.b_2<Receipts> receiptUpdateAdapter;
    private final androidx.room.D updateCustomerStatement;
    private final androidx.room.D updateOrderNumberStatement;
    private final androidx.room.D updateReceiptDateStatement;
    private final androidx.room.D updateSynchStatusStatement;
    private final androidx.room.D updatelocalDateStatement;

    public ReceiptDaoImpl(androidx.room.t databaseVar) {
        this.database = databaseVar;
        this.receiptInsertAdapter = new ReceiptInsertionAdapter(this, databaseVar);
        this.receiptListInsertAdapter = new ReceiptDeletionAdapter(this, databaseVar);
        this.receiptUpdateAdapter = new ReceiptUpdateAdapter(this, databaseVar);
        this.updateCustomerStatement = new ReceiptCustomerUpdateStatement(this, databaseVar);
        this.updateOrderNumberStatement = new ReceiptOrderNumberUpdateStatement(this, databaseVar);
        this.updatelocalDateStatement = new ReceiptDateUpdateQuery(this, databaseVar);
        this.updateSynchStatusStatement = new ReceiptSyncStatusUpdateQuery(this, databaseVar);
        this.updateReceiptDateStatement = new ReceiptIdUpdateQuery(this, databaseVar);
        this.deleteReceiptStatement = new ReceiptDeleteStatement(this, databaseVar);
    }

    /**
     * Returns null when no row matches. If several rows share the id, only the first is read.
     */
    @Override
    public Receipts findReceiptById(String id) {
        androidx.room.w statement = androidx.room.w.a("SELECT * FROM Receipts where id =?", 1);
        if (id == null) {
            statement.a(1);
        } else {
            statement.a(1, id);
        }
        this.database.b();
        Cursor query = androidx.room.b.c_2.a(this.database, statement, false, null);
        try {
            int columnIndexOrThrow = androidx.room.b.b_2.a(query, "id");
            int columnIndexOrThrow2 = androidx.room.b.b_2.a(query, "date");
            int columnIndexOrThrow3 = androidx.room.b.b_2.a(query, "order_number");
            int columnIndexOrThrow4 = androidx.room.b.b_2.a(query, "local_date");
            int columnIndexOrThrow5 = androidx.room.b.b_2.a(query, "customer");
            int columnIndexOrThrow6 = androidx.room.b.b_2.a(query, "synch_status");
            Receipts receipt = null;
            if (query.moveToFirst()) {
                receipt = new Receipts();
                receipt.setId(query.getString(columnIndexOrThrow));
                receipt.setDate(query.getString(columnIndexOrThrow2));
                receipt.setOrderNumber(query.getString(columnIndexOrThrow3));
                receipt.setLocalDate(query.getString(columnIndexOrThrow4));
                receipt.setCustomer(query.getString(columnIndexOrThrow5));
                // Any non-zero integer reads as true, not just 1.
                boolean _tmp = true;
                if (query.getInt(columnIndexOrThrow6) == 0) {
                    _tmp = false;
                }
                receipt.setSynchStatus(_tmp);
            }
            return receipt;
        } finally {
            query.close();
            statement.b();
        }
    }

    @Override
    public LiveData<Receipts> observeReceiptById(String id) {
        androidx.room.w statement = androidx.room.w.a("SELECT * FROM Receipts where id =?", 1);
        if (id == null) {
            statement.a(1);
        } else {
            statement.a(1, id);
        }
        return this.database.h().a(new String[]{"Receipts"}, false, new ReceiptSingleQueryCallable(this, statement));
    }

    @Override
    public LiveData<List<Receipts>> observeReceiptsBySynchStatus(boolean synchStatus) {
        // true binds 1 and false binds 0. Rows holding some other non-zero value match neither.
        androidx.room.w statement = androidx.room.w.a("SELECT * FROM Receipts WHERE synch_status=?", 1);
        statement.a(1, (long) (synchStatus ? 1 : 0));
        return this.database.h().a(new String[]{"Receipts"}, false, new ReceiptListFetchCallable(this, statement));
    }

    /**
     * An empty result gives an empty list, never null.
     */
    @Override
    public List<Receipts> findReceiptsBySynchStatus(boolean synchStatus) {
        androidx.room.w statement = androidx.room.w.a("SELECT * FROM Receipts WHERE synch_status=?", 1);
        statement.a(1, (long) (synchStatus ? 1 : 0));
        this.database.b();
        Cursor query = androidx.room.b.c_2.a(this.database, statement, false, null);
        try {
            int columnIndexOrThrow = androidx.room.b.b_2.a(query, "id");
            int columnIndexOrThrow2 = androidx.room.b.b_2.a(query, "date");
            int columnIndexOrThrow3 = androidx.room.b.b_2.a(query, "order_number");
            int columnIndexOrThrow4 = androidx.room.b.b_2.a(query, "local_date");
            int columnIndexOrThrow5 = androidx.room.b.b_2.a(query, "customer");
            int columnIndexOrThrow6 = androidx.room.b.b_2.a(query, "synch_status");
            // getCount() only sets the starting capacity. The loop itself stops when moveToNext()
            // returns false.
            List<Receipts> receiptList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                Receipts receipt = new Receipts();
                receipt.setId(query.getString(columnIndexOrThrow));
                receipt.setDate(query.getString(columnIndexOrThrow2));
                receipt.setOrderNumber(query.getString(columnIndexOrThrow3));
                receipt.setLocalDate(query.getString(columnIndexOrThrow4));
                receipt.setCustomer(query.getString(columnIndexOrThrow5));
                boolean synched = false;
                if (query.getInt(columnIndexOrThrow6) != 0) {
                    synched = true;
                }
                receipt.setSynchStatus(synched);
                receiptList.add(receipt);
            }
            return receiptList;
        } finally {
            query.close();
            statement.b();
        }
    }

    @Override
    public List<ReceiptItems> findReceiptItems(String receiptId) {
        // One element per ReceiptParticular row. The inner joins leave out lines whose product has
        // no Products row, and a receipt with no lines gives an empty list.
        androidx.room.w statement = androidx.room.w.a("SELECT Receipts.id,Receipts.date,Receipts.customer,Receipts.order_number,Products.name as product,ReceiptParticular.units,ReceiptParticular.price,ReceiptParticular.var_id,ReceiptParticular.var_name FROM Receipts INNER JOIN ReceiptParticular ON ReceiptParticular.receipt=Receipts.id INNER JOIN Products ON Products.id=ReceiptParticular.product WHERE Receipts.id =?", 1);
        if (receiptId == null) {
            statement.a(1);
        } else {
            statement.a(1, receiptId);
        }
        this.database.b();
        Cursor query = androidx.room.b.c_2.a(this.database, statement, false, null);
        try {
            int columnIndexOrThrow = androidx.room.b.b_2.a(query, "id");
            int columnIndexOrThrow2 = androidx.room.b.b_2.a(query, "date");
            int columnIndexOrThrow3 = androidx.room.b.b_2.a(query, "customer");
            int columnIndexOrThrow4 = androidx.room.b.b_2.a(query, "order_number");
            int columnIndexOrThrow5 = androidx.room.b.b_2.a(query, "product");
            int columnIndexOrThrow6 = androidx.room.b.b_2.a(query, "units");
            int columnIndexOrThrow7 = androidx.room.b.b_2.a(query, "price");
            int columnIndexOrThrow8 = androidx.room.b.b_2.a(query, "var_id");
            int columnIndexOrThrow9 = androidx.room.b.b_2.a(query, "var_name");
            List<ReceiptItems> receiptItemsList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                // units and price are read with getString, so numeric columns come back as their
                // text form.
                receiptItemsList.add(new ReceiptItems(query.getString(columnIndexOrThrow), query.getString(columnIndexOrThrow2), query.getString(columnIndexOrThrow3), query.getString(columnIndexOrThrow4), query.getString(columnIndexOrThrow5), query.getString(columnIndexOrThrow6), query.getString(columnIndexOrThrow7), query.getString(columnIndexOrThrow8), query.getString(columnIndexOrThrow9)));
            }
            return receiptItemsList;
        } finally {
            query.close();
            statement.b();
        }
    }

    @Override
    public List<ReceiptItems> findReceiptItemsByOrder(String orderNumber) {
        // Here customer is Customer.name taken from a join. Receipts whose customer has no
        // Customer row are therefore left out entirely.
        androidx.room.w statement = androidx.room.w.a("SELECT Receipts.id,Receipts.date,Customer.name as customer,Receipts.order_number,Products.name as product,ReceiptParticular.units,ReceiptParticular.price,ReceiptParticular.var_id,ReceiptParticular.var_name FROM Receipts INNER JOIN Customer ON Customer.id = Receipts.customer INNER JOIN ReceiptParticular ON ReceiptParticular.receipt=Receipts.id INNER JOIN Products ON Products.id=ReceiptParticular.product WHERE Receipts.id =?", 1);
        if (orderNumber == null) {
            statement.a(1);
        } else {
            statement.a(1, orderNumber);
        }
        this.database.b();
        Cursor query = androidx.room.b.c_2.a(this.database, statement, false, null);
        try {
            int columnIndexOrThrow = androidx.room.b.b_2.a(query, "id");
            int columnIndexOrThrow2 = androidx.room.b.b_2.a(query, "date");
            int columnIndexOrThrow3 = androidx.room.b.b_2.a(query, "customer");
            int columnIndexOrThrow4 = androidx.room.b.b_2.a(query, "order_number");
            int columnIndexOrThrow5 = androidx.room.b.b_2.a(query, "product");
            int columnIndexOrThrow6 = androidx.room.b.b_2.a(query, "units");
            int columnIndexOrThrow7 = androidx.room.b.b_2.a(query, "price");
            int columnIndexOrThrow8 = androidx.room.b.b_2.a(query, "var_id");
            int columnIndexOrThrow9 = androidx.room.b.b_2.a(query, "var_name");
            List<ReceiptItems> receiptItemsList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                receiptItemsList.add(new ReceiptItems(query.getString(columnIndexOrThrow), query.getString(columnIndexOrThrow2), query.getString(columnIndexOrThrow3), query.getString(columnIndexOrThrow4), query.getString(columnIndexOrThrow5), query.getString(columnIndexOrThrow6), query.getString(columnIndexOrThrow7), query.getString(columnIndexOrThrow8), query.getString(columnIndexOrThrow9)));
            }
            return receiptItemsList;
        } finally {
            query.close();
            statement.b();
        }
    }

    @Override
    public List<Receipts> findReceiptsFiltered(String customer, boolean synchStatus) {
        // SQL comparisons with NULL are never true. Rows with a NULL local_date never match, and
        // binding null at index 1 makes the result empty.
        androidx.room.w statement = androidx.room.w.a("SELECT * FROM Receipts WHERE local_date !=? AND synch_status=?", 2);
        if (customer == null) {
            statement.a(1);
        } else {
            statement.a(1, customer);
        }
        statement.a(2, (long) (synchStatus ? 1 : 0));
        this.database.b();
        Cursor query = androidx.room.b.c_2.a(this.database, statement, false, null);
        try {
            int columnIndexOrThrow = androidx.room.b.b_2.a(query, "id");
            int columnIndexOrThrow2 = androidx.room.b.b_2.a(query, "date");
            int columnIndexOrThrow3 = androidx.room.b.b_2.a(query, "order_number");
            int columnIndexOrThrow4 = androidx.room.b.b_2.a(query, "local_date");
            int columnIndexOrThrow5 = androidx.room.b.b_2.a(query, "customer");
            int columnIndexOrThrow6 = androidx.room.b.b_2.a(query, "synch_status");
            List<Receipts> receiptList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                Receipts receipt = new Receipts();
                receipt.setId(query.getString(columnIndexOrThrow));
                receipt.setDate(query.getString(columnIndexOrThrow2));
                receipt.setOrderNumber(query.getString(columnIndexOrThrow3));
                receipt.setLocalDate(query.getString(columnIndexOrThrow4));
                receipt.setCustomer(query.getString(columnIndexOrThrow5));
                boolean synched = false;
                if (query.getInt(columnIndexOrThrow6) != 0) {
                    synched = true;
                }
                receipt.setSynchStatus(synched);
                receiptList.add(receipt);
            }
            return receiptList;
        } finally {
            query.close();
            statement.b();
        }
    }

    /**
     * f() in finally runs even when the adapter throws, and n() is then skipped.
     */
    @Override
    public void insertReceipt(Receipts receipt) {
        this.database.b();
        this.database.c();
        try {
            this.receiptInsertAdapter.a(receipt);
            this.database.n();
        } finally {
            this.database.f();
        }
    }

    /**
     * The whole list goes through a single c()/n()/f() span, not one span per element.
     */
    @Override
    public void insertReceipts(List<Receipts> list) {
        this.database.b();
        this.database.c();
        try {
            this.receiptListInsertAdapter.a(list);
            this.database.n();
        } finally {
            this.database.f();
        }
    }

    /**
     * Index 1 gets receiptId and index 2 receiptDate. The statement's SQL must use its
     * placeholders in that order.
     */
    @Override
    public void updateReceiptDate(String receiptId, String receiptDate) {
        this.database.b();
        b.n.a.f_2 acquire = this.updatelocalDateStatement.a();
        if (receiptId == null) {
            acquire.a(1);
        } else {
            acquire.a(1, receiptId);
        }
        if (receiptDate == null) {
            acquire.a(2);
        } else {
            acquire.a(2, receiptDate);
        }
        this.database.c();
        try {
            acquire.k();
            this.database.n();
        } finally {
            this.database.f();
            this.updatelocalDateStatement.a(acquire);
        }
    }

    @Override
    public void updateReceiptCustomer(String receiptId, String customerId) {
        this.database.b();
        b.n.a.f_2 acquire = this.updateOrderNumberStatement.a();
        if (receiptId == null) {
            acquire.a(1);
        } else {
            acquire.a(1, receiptId);
        }
        if (customerId == null) {
            acquire.a(2);
        } else {
            acquire.a(2, customerId);
        }
        this.database.c();
        try {
            acquire.k();
            this.database.n();
        } finally {
            this.database.f();
            this.updateOrderNumberStatement.a(acquire);
        }
    }

    @Override
    public void updateOrderNumber(String receiptId, String customerId) {
        this.database.b();
        b.n.a.f_2 acquire = this.updateCustomerStatement.a();
        if (receiptId == null) {
            acquire.a(1);
        } else {
            acquire.a(1, receiptId);
        }
        if (customerId == null) {
            acquire.a(2);
        } else {
            acquire.a(2, customerId);
        }
        this.database.c();
        try {
            acquire.k();
            this.database.n();
        } finally {
            this.database.f();
            this.updateCustomerStatement.a(acquire);
        }
    }

    /**
     * The flag is bound first at index 1 and the id second. This is the reverse of the other
     * update methods.
     */
    @Override
    public void updateSynchStatus(boolean synchStatus, String receiptId) {
        this.database.b();
        b.n.a.f_2 acquire = this.updateSynchStatusStatement.a();
        acquire.a(1, (long) (synchStatus ? 1 : 0));
        if (receiptId == null) {
            acquire.a(2);
        } else {
            acquire.a(2, receiptId);
        }
        this.database.c();
        try {
            acquire.k();
            this.database.n();
        } finally {
            this.database.f();
            this.updateSynchStatusStatement.a(acquire);
        }
    }

    /**
     * A null id binds a(1), and id=? never matches NULL, so nothing is deleted.
     */
    @Override
    public void deleteReceipt(String id) {
        this.database.b();
        b.n.a.f_2 acquire = this.deleteReceiptStatement.a();
        if (id == null) {
            acquire.a(1);
        } else {
            acquire.a(1, id);
        }
        this.database.c();
        try {
            acquire.k();
            this.database.n();
        } finally {
            this.database.f();
            this.deleteReceiptStatement.a(acquire);
        }
    }

    /**
     * Matches local_date exactly against the argument. A null argument matches no rows.
     */
    @Override
    public LiveData<List<Receipts>> observeReceiptsByCustomer(String date) {
        androidx.room.w statement = androidx.room.w.a("SELECT * FROM Receipts WHERE local_date =?", 1);
        if (date == null) {
            statement.a(1);
        } else {
            statement.a(1, date);
        }
        return this.database.h().a(new String[]{"Receipts"}, false, new ReceiptListQueryCallable(this, statement));
    }

    /**
     * Produces one row per line-and-payment pair. A receipt with 2 lines and 3 payments gives 6
     * rows; one with no payment gives none.
     */
    @Override
    public LiveData<List<ReceiptItemSummary>> observeReceiptItemSummaries(String receiptId) {
        androidx.room.w statement = androidx.room.w.a("SELECT Receipts.id,Receipts.date,Receipts.customer,Receipts.order_number,Products.name as product,ReceiptParticular.units,ReceiptParticular.price,ReceiptPayment.type,ReceiptPayment.amount,ReceiptPayment.transaction_id FROM Receipts INNER JOIN ReceiptParticular ON ReceiptParticular.receipt=Receipts.id INNER JOIN ReceiptPayment ON ReceiptPayment.receipt=Receipts.id INNER JOIN Products ON Products.id=ReceiptParticular.product WHERE Receipts.id =? ", 1);
        if (receiptId == null) {
            statement.a(1);
        } else {
            statement.a(1, receiptId);
        }
        // All four joined tables are listed here, whereas the other observers name only Receipts.
        return this.database.h().a(new String[]{"Receipts", "ReceiptParticular", "ReceiptPayment", "Products"}, false, new ReceiptItemSummaryQueryCallable(this, statement));
    }
}
