/*
 * Counts unsynced receipts that have payment rows and emits that single number. It first queries
 * the receipt DAO for receipts whose sync status is false. It then runs one receipt payment query
 * for each of those receipts, all on the thread that subscribes.
 */
package com.talsalio.superior.ui;

import com.talsalio.superior.db.Local_Db;
import com.talsalio.superior.db.dao.ReceiptDao;
import com.talsalio.superior.models.Receipts;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

class UnsyncedReceiptsSource implements ObservableOnSubscribe<Integer> {


    final MainActivityDash dashActivity;

    UnsyncedReceiptsSource(MainActivityDash dashActivity) {
        this.dashActivity = dashActivity;
    }

    @Override
    public void subscribe(ObservableEmitter<Integer> subscriber) throws Exception {
        Local_Db db = Local_Db.getInstance(dashActivity.context);
        ReceiptDao receiptDao = db.getReceiptDao();
        int unsyncedReceipts = 0;
        List<Receipts> receipts = receiptDao.findReceiptsBySynchStatus(false);
        // Counts unsynced receipts that have at least one row from getReceiptPaymentDao for their id.
        // Example: 3 unsynced, one with no rows, gives 2.
        for (Receipts receipt: receipts) {
            if (!db.getReceiptPaymentDao().getAllByReceipt(receipt.getId()).isEmpty())
                unsyncedReceipts++;
        }

        // onNext is called only once per subscription, with the final count; if there are no
        // unsynced receipts, it emits 0.
        subscriber.onNext(unsyncedReceipts);
    }
}
