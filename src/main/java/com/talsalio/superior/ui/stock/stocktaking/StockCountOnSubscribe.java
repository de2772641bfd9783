package com.talsalio.superior.ui.stock.stocktaking;

import com.talsalio.superior.db.Local_Db;

/**
 * Emits how many stock-taking rows still have done = 0, as a single value.
 */
class StockCountOnSubscribe implements e.b.p<Integer> {

    final StockTaking taking;

    StockCountOnSubscribe(StockTaking taking) {
        this.taking = taking;
    }

    @Override
    public void a(e.b.o<Integer> emitter) throws Exception {
        emitter.onNext(Local_Db.getInstance(taking.context).getSupplierDao().getByDone(0).size());
    }
}
