package com.talsalio.superior.ui.stock.transfer

import com.talsalio.superior.db.Local_Db

// Body of the coroutine launched by StockInTransitActivity.fetchStockInTransit: it empties the stored rows, so
// the fetch that runs alongside refills them and a received transfer no longer shows.
internal class StockInTransitCoroutine(private val activity: StockInTransitActivity) {


    /**
     * The activity supplies the context for Local_Db.getInstance, so it must still be alive.
     */
    fun load() {
        val database = Local_Db.getInstance(activity)

        database.stockInTransitDao.deleteAllStockInTransit()

    }


}
