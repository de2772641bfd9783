/*
 * Decides, once all stock-taking rows are loaded, whether cancelling may go ahead. It counts rows
 * that are counted but not yet synchronized. If there are any, it shows a warning with that
 * number; otherwise it asks the screen to clear its counts. A failed load shows an error toast.
 */
package com.talsalio.superior.ui.stock.stocktaking;

import android.widget.Toast;

import com.talsalio.superior.models.StocksTaking;

import lib.toast.styled.Toasty;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

import java.util.List;

class CancelStockTakingObserver implements CompletableObserver {

    final CancelStockTakingClickListener parent;
    final List unsyncedItems;

    CancelStockTakingObserver(CancelStockTakingClickListener parent, List unsyncedItems) {
        this.parent = parent;
        this.unsyncedItems = unsyncedItems;
    }

    // Completed items that are not synchronized yet block cancelling.
    @Override
    public void onComplete() {
        // Example: rows with done/sync values of 1/0, 1/0 and 1/1 give a count of 2, which blocks
        // cancelling. Rows that are all 0/0 or 1/1 give 0, and the counts are cleared.
        int count=0;
        for(StocksTaking takingItem:(List<StocksTaking>)unsyncedItems){
            if(takingItem.getDone()==1 && takingItem.getSync()==0) count++;
        }
        if(count>0){
            Toasty.warning(parent.taking.context, "You cannot cancle because you have " + count + " completed item stock count.Kindly Synchronize first.", Toast.LENGTH_LONG).show();

        }else{
            parent.taking.clearStockCounts();
        }
    }


    @Override
    public void onError(Throwable e) {
        Toasty.error(parent.taking.context, "Canceling Failed kindly try again.", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSubscribe(Disposable d) {
        parent.taking.disposables.add(d);
    }
}
