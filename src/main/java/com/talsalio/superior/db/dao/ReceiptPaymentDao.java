/*
 * Declares payment reads and writes keyed by receipt or payment id, in both one-shot and LiveData
 * forms.
 */
package com.talsalio.superior.db.dao;

import androidx.lifecycle.LiveData;

import com.talsalio.superior.models.ReceiptPayment;

import java.util.List;

public interface ReceiptPaymentDao {
    List<ReceiptPayment> getAllByReceipt(String receipt_id);

    ReceiptPayment getById(String id);

    LiveData<List<ReceiptPayment>> getLiveByReceipt(String receipt);

    LiveData<List<ReceiptPayment>> getLiveById(String id);

    void deleteById(String payment_id);

    void insert(ReceiptPayment payment);
}
