/*
 * Declares storage for purchase item particulars: insert, full update, delete one item by id or
 * every item of a purchase, and list one purchase's items either once or as LiveData.
 */
package com.talsalio.superior.db.dao;

import androidx.lifecycle.LiveData;

import com.talsalio.superior.models.PurchaseItemParticulars;

import java.util.List;

public interface PurchaseItemDao {
    void insertPurchaseItem(PurchaseItemParticulars item);

    List<PurchaseItemParticulars> getPurchaseItemsByPurchaseId(String purchaseId);

    void updatePurchaseItem(PurchaseItemParticulars item);

    void deletePurchaseItemsByPurchaseId(String purchaseId);

    void deletePurchaseItem(String id);

    LiveData<List<PurchaseItemParticulars>> getPurchaseItemsLiveData(String purchaseId);
}
