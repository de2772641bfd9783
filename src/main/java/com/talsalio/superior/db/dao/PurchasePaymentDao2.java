/*
 * Declares purchase payment storage: insert a payment, read or observe the payments of one
 * purchase, and delete one by id.
 */
package com.talsalio.superior.db.dao;

import androidx.lifecycle.LiveData;

import com.talsalio.superior.models.PurchasePayment;

import java.util.List;

public interface PurchasePaymentDao2 {
    void insert(PurchasePayment payment);

    List<PurchasePayment> getByPurchaseId(String purchaseId);

    LiveData<List<PurchasePayment>> getLiveByPurchaseId(String purchaseId);

    void deleteById(String id);

}
