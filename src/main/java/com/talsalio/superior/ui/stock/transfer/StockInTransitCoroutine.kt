package com.talsalio.superior.ui.stock.transfer

import com.talsalio.superior.db.Local_Db

// Body of the coroutine launched by StockInTransitActivity.getStockInTransit; the query result is not used.
internal class StockInTransitCoroutine(private val activity: StockInTransitActivity) {


    /**
     * The activity supplies the context for Local_Db.getInstance, so it must still be alive.
     */
    fun load() {
        val database = Local_Db.getInstance(activity)

        database.creditDao.getStockInTransit()

    }


}
