/*
 * Runs as a suspend coroutine block that writes the given location's id and name into the local
 * database as the from-location of the activity's current transfer.
 */
package com.talsalio.superior.ui.stock.transfer

import com.talsalio.superior.db.Local_Db
import com.talsalio.superior.models.Locations
import kotlinx.coroutines.CoroutineScope

class SaveTransferLocation(private val activity: TransferItemDetailsActivity, private val locations: Locations) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val db = Local_Db.getInstance(activity)
        val dao = db.getStockItemTransferDao()
        dao.updateFromLocation(activity.transferId,
            locations.id, locations.name)
    }

}
