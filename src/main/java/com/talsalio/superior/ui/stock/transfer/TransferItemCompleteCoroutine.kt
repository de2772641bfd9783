/*
 * Sets the status of the activity's transferId row in the local database to true.
 */
package com.talsalio.superior.ui.stock.transfer

import com.talsalio.superior.db.Local_Db

suspend fun TransferItemDetailsActivity.markTransferComplete() {
    val db = Local_Db.getInstance(this)
    val transferDao = db.getStockItemTransferDao()
    transferDao.updateStatus(transferId,true)
}
