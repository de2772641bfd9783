/*
 * Declares the StocksTaking operations: bulk insert, LiveData reads that can be observed, List
 * reads that run at once, and updates and deletes that mostly take an int id, with clearAll taking
 * no key at all.
 */
package com.talsalio.superior.db.dao;

import androidx.lifecycle.LiveData;

import com.talsalio.superior.models.StocksTaking;

import java.util.List;

public interface StocksTakingDao {
    void insertAll(List<StocksTaking> stocksTaking);

    LiveData<List<StocksTaking>> getAll();

    LiveData<StocksTaking> getById(String id);

    LiveData<StocksTaking> getByProductAndLocation(String pid, String location);

    void updateDone(int id, int sync);

    void updateSyncStatus(int id, String sync);

    void clearAll();

    void updateLocation(int id, String fromId, String toId);

    void deleteById(int id, String product);

    void deleteByLocation(int product, String variantId, String location);

    List<StocksTaking> getUnsynced(int status);

    LiveData<List<StocksTaking>> observeByProduct(int pid);

    List<StocksTaking> getByProduct(int pid);

    List<StocksTaking> getAllNow();
}
