/*
 * Declares Stock access: batch insert, LiveData of all stock, and lookup by product id.
 */
package com.talsalio.superior.db.dao;

import androidx.lifecycle.LiveData;

import com.talsalio.superior.models.Stock;

import java.util.List;

public interface StockDao {
    void insertAll(List<Stock> stockList);

    LiveData<List<Stock>> getAllLive();

    Stock getByProductId(String productId);

}
