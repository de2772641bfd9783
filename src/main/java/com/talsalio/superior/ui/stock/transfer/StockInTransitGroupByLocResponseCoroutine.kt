/*
 * Inserts the list from a stock-in-transit response body into the local database, for
 * StockInTransitGroupByLocActivity.
 */
package com.talsalio.superior.ui.stock.transfer

import com.talsalio.superior.db.Local_Db
import com.talsalio.superior.models.StockInTransit
import retrofit2.Response

suspend fun StockInTransitGroupByLocActivity.saveStockInTransitGroupByLoc(response: Response<List<StockInTransit>>) {
    val db = Local_Db.getInstance(this)
    val stockInTransitDao = db.getStockInTransitDao()

    // A null body, such as from an error response, makes the !! throw before anything is inserted.
    stockInTransitDao.insertStockInTransit(response.body()!!)
}
