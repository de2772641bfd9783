package com.talsalio.superior.ui.stock.stocktaking;

import com.talsalio.superior.db.Local_Db;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Emits one value, the number of rows not yet counted (done = 0), and never calls onComplete.
 */
class IncompleteCountEmitter implements ObservableOnSubscribe<Integer> {
    final StockTaking taking;

    IncompleteCountEmitter(StockTaking taking) {
        this.taking = taking;
    }

    @Override
    public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
        // Done 1 is the value a saved count writes for a product or variant, so 0 is still to count.
        emitter.onNext(Local_Db.getInstance(taking.context).getStocksTakingDao().getUnsynced(0).size());
    }
}
