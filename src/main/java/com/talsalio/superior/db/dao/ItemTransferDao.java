package com.talsalio.superior.db.dao;

import androidx.lifecycle.LiveData;

import com.talsalio.superior.models.ItemTransfer;

import java.util.List;

/**
 * A transfer's items are looked up by transfer id, both directly and as LiveData.
 */
public interface ItemTransferDao {

    void insertItemTransfer(ItemTransfer itemTransfer);

    List<ItemTransfer> findItemTransfers(String transferId);

    LiveData<List<ItemTransfer>> observeItemTransfers(String transferId);
}
