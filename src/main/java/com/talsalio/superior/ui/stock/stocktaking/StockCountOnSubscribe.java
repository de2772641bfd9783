package com.talsalio.superior.ui.stock.stocktaking;

import com.talsalio.superior.db.Local_Db;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Emits how many stock-taking rows are counted (done = 1), as a single value.
 */
class StockCountOnSubscribe implements ObservableOnSubscribe<Integer> {

    final StockTaking taking;

    StockCountOnSubscribe(StockTaking taking) {
        this.taking = taking;
    }

    @Override
    public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
        emitter.onNext(Local_Db.getInstance(taking.context).getStocksTakingDao().getUnsynced(1).size());
    }
}
