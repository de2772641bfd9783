/*
 * Declares purchase storage: an insert, a blocking lookup and LiveData views, a list filtered by
 * the two status flags, and per-field updates that each take the purchase id last.
 */
package com.talsalio.superior.db.dao;

import androidx.lifecycle.LiveData;

import com.talsalio.superior.models.Purchase;

import java.util.List;

public interface PurchaseDao {
    void insertPurchase(Purchase purchase);

    /**
     * Returns a plain value on the calling thread, unlike observePurchase, which returns LiveData.
     */
    Purchase getPurchase(String purchaseId);

    LiveData<Purchase> observePurchase(String purchaseId);

    LiveData<List<Purchase>> observePurchases();

    List<Purchase> getPurchasesByFlags(boolean syncStatus, boolean completeStatus);

    void updatePurchaseSyncStatus(boolean syncStatus, String id);

    void updatePurchaseCompleteStatus(boolean completeStatus, String id);

    void updatePurchaseSupplier(String supplierId, String id);

    void updatePurchaseLocation(String locationId, String id);

    void updatePurchaseDate(String date, String localDate, String id);

    /** Deletes the purchase with its lines and payments. */
    void deletePurchase(String id);
}
