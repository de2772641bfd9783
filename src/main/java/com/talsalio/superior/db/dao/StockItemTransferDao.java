package com.talsalio.superior.db.dao;

import androidx.lifecycle.LiveData;

import com.talsalio.superior.models.StockItemTransfer;

import java.util.List;

public interface StockItemTransferDao {
    LiveData<List<StockItemTransfer>> getAllLive();

    LiveData<StockItemTransfer> getLiveById(String id);

    StockItemTransfer getById(String id);

    void insert(StockItemTransfer transfer);

    /**
     * The row id comes first and the new location's id and name after it, as in updateStatus and
     * updateSync.
     */
    void updateFromLocation(String id, String from_id, String from_name);

    void updateToLocation(String id, String to_id, String to_name);

    void updateStatus(String id, boolean status);

    void updateSync(String id, boolean sync);

    List<StockItemTransfer> getByStatus(boolean status);
}
