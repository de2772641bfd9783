/*
 * Background step for cancelling. It loads every stock-taking row synchronously and appends the
 * rows to the list shared with CancelStockTakingObserver; the caller runs it on the io scheduler.
 */
package com.talsalio.superior.ui.stock.stocktaking;

import com.talsalio.superior.db.Local_Db;

import io.reactivex.functions.Action;

import java.util.List;

class LoadUnsyncedItemsAction implements Action {

    final CancelStockTakingClickListener parent;
    final List items;

    LoadUnsyncedItemsAction(CancelStockTakingClickListener parent, List items) {
        this.parent = parent;
        this.items = items;
    }

    @Override
    public void run() throws Exception {
        items.addAll(Local_Db.getInstance(parent.taking.context).getStocksTakingDao().getAllNow());
    }
}
