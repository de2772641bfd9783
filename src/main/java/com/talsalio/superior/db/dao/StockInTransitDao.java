/*
 * Declares stock-in-transit storage: a LiveData list between a start and an end date, a grouped
 * LiveData view, inserting a whole list, and clearing every row.
 */
package com.talsalio.superior.db.dao;

import androidx.lifecycle.LiveData;

import com.talsalio.superior.models.GroupedStockInTransit;
import com.talsalio.superior.models.StockInTransit;

import java.util.List;

public interface StockInTransitDao {
    LiveData<List<StockInTransit>> getStockInTransitByRange(String startDate, String endDate);

    void insertStockInTransit(final List<StockInTransit> stockInTransitList);


    void deleteAllStockInTransit();


    LiveData<List<GroupedStockInTransit>> getAllGroupedStockInTransit();

}
