/*
 * Inserts a new transfer row holding only the given id and date, with the other four fields null
 * and both flags false.
 */
package com.talsalio.superior.ui.stock.transfer

import com.talsalio.superior.db.Local_Db
import com.talsalio.superior.models.StockItemTransfer

suspend fun StockTransferActivity.insertStockTransfer(transferId: String, date: String) {
    val db = Local_Db.getInstance(this)
    val customItemDao = db.getStockItemTransferDao()
    val detail = StockItemTransfer(transferId, null, null, null, null, date, false, false)
    customItemDao.insert(detail)
}
