/*
 * Deletes every cached stock-in-transit row from the local database, as a suspend extension on
 * StockInTransitGroupByLocActivity.
 */
package com.talsalio.superior.ui.stock.transfer

import com.talsalio.superior.db.Local_Db

suspend fun StockInTransitGroupByLocActivity.clearStockInTransit() {
    val db = Local_Db.getInstance(this)
    val stockInTransitDao = db.getStockInTransitDao()
    stockInTransitDao.deleteAllStockInTransit()
}
