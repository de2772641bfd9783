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
     * New values come first and the row id last. updateStatus and updateSync take the id first
     * instead.
     */
    void updateFromLocation(String from_id, String from_name, String id);

    void updateToLocation(String to_id, String to_name, String id);

    void updateStatus(String id, boolean status);

    void updateSync(String id, boolean sync);

    List<StockItemTransfer> getByStatus(boolean status);
}
