package com.talsalio.superior.ui.stock.stocktaking;

import com.talsalio.superior.db.Local_Db;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Emits one value, the number of rows with status 1, and never calls onComplete.
 */
class IncompleteCountEmitter implements ObservableOnSubscribe<Integer> {
    final StockTaking taking;

    IncompleteCountEmitter(StockTaking taking) {
        this.taking = taking;
    }

    @Override
    public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
        // Status 1 is the value the two update threads write for a product or variant.
        emitter.onNext(Local_Db.getInstance(taking.context).getSupplierDao().getByStatus(1).size());
    }
}
