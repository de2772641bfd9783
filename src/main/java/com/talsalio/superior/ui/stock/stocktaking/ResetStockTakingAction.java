/*
 * Action that empties every stock-taking row through the DAO's clearAll; it does blocking database
 * work and is meant to run on a background scheduler.
 */
package com.talsalio.superior.ui.stock.stocktaking;

import com.talsalio.superior.db.Local_Db;

import io.reactivex.functions.Action;

class ResetStockTakingAction implements Action {
    final StockTaking taking;

    ResetStockTakingAction(StockTaking taking) {
        this.taking = taking;
    }

    @Override
    public void run() throws Exception {
        Local_Db.getInstance(taking.context).getStocksTakingDao().clearAll();
    }
}
