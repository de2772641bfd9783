/*
 * Writes the given location's id and name as the destination of the activity's transferId row in
 * the local database.
 */
package com.talsalio.superior.ui.stock.transfer

import com.talsalio.superior.db.Local_Db
import com.talsalio.superior.models.Locations

suspend fun TransferItemDetailsActivity.updateTransferLocation(locations: Locations) {
    val db = Local_Db.getInstance(this)
    val transferDao = db.getStockItemTransferDao()
    transferDao.updateToLocation(transferId,locations.id,locations.name)
}
