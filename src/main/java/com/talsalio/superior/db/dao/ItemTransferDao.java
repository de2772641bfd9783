package com.talsalio.superior.db.dao;

import androidx.lifecycle.LiveData;

import com.talsalio.superior.models.ItemTransfer;

import java.util.List;

/**
 * Transfers are looked up by product id, both directly and as LiveData.
 */
public interface ItemTransferDao {

    void insertItemTransfer(ItemTransfer itemTransfer);

    List<ItemTransfer> findItemTransfers(String productId);

    LiveData<List<ItemTransfer>> observeItemTransfers(String productId);
}
