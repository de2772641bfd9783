/*
 * Declares how receipts are stored and read. Receipts can be inserted one at a time or as a list,
 * and deleted by list or by id. Single fields are updated by receipt id. Lookups filter on sync
 * status and local date, and further queries return a receipt's items. Each lookup returns either
 * a direct result or LiveData that callers observe.
 */
package com.talsalio.superior.db.dao;

import androidx.lifecycle.LiveData;

import com.talsalio.superior.models.ReceiptItemSummary;
import com.talsalio.superior.models.ReceiptItems;
import com.talsalio.superior.models.Receipts;

import java.util.List;

public interface ReceiptDao {

    void insertReceipts(List<Receipts> receipts);

    void deleteReceipts(List<Receipts> receipts);

    /**
     * synchStatus matches the synch_status integer column, which the receipt callables read back
     * as true when nonzero.
     */
    List<Receipts> findReceiptsBySynchStatus(boolean synchStatus);

    LiveData<List<Receipts>> observeReceiptsBySynchStatus(boolean synchStatus);

    List<Receipts> findReceiptsFiltered(String localDate, boolean synchStatus);

    void insertReceipt(Receipts receipt);

    void updateSynchStatus(boolean synchStatus, String receiptId);

    void updateReceiptDate(String date, String receiptId);

    void updateOrderNumber(String orderNumber, String receiptId);

    void updateReceiptCustomer(String customerId, String receiptId);

    void deleteReceipt(String receiptId);

    /**
     * The parameter is a localDate, not a customer id.
     */
    LiveData<List<Receipts>> observeReceiptsByCustomer(String localDate);

    LiveData<Receipts> observeReceiptById(String receiptId);

    Receipts findReceiptById(String receiptId);

    List<ReceiptItems> findReceiptItems(String receiptId);

    LiveData<List<ReceiptItemSummary>> observeReceiptItemSummaries(String receiptId);

    List<ReceiptItems> findReceiptItemsByOrder(String receiptId);

}
