/*
 * Inserts the list from a stock-in-transit response body into the local database, for
 * StockInTransitActivity.
 */
package com.talsalio.superior.ui.stock.transfer

import com.talsalio.superior.db.Local_Db
import com.talsalio.superior.models.StockInTransit
import retrofit2.Response

suspend fun StockInTransitActivity.saveStockInTransit(response: Response<List<StockInTransit>>) {
    val db = Local_Db.getInstance(this)
    val stockInTransitDao = db.getStockInTransitDao()

    // A null response body makes the !! throw, so nothing is inserted.
    stockInTransitDao.insertStockInTransit(response.body()!!)
}
