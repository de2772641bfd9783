/*
 * RxJava Action that AddOrderNumberFragment runs on the io scheduler. Its receiptNo field holds
 * the typed order number, which is written through the receipt DAO against the fragment's
 * receiptNo.
 */
package com.talsalio.superior.ui.sales;

import com.talsalio.superior.db.Local_Db;

import io.reactivex.functions.Action;

class SaveOrderNumberTask implements Action {
    final AddOrderNumberFragment fragment;
    final String receiptNo;

    SaveOrderNumberTask(AddOrderNumberFragment fragmentOne, String receiptNoTwo) {
        fragment = fragmentOne;
        receiptNo = receiptNoTwo;
    }

    @Override
    public void run() throws Exception {
        Local_Db.getInstance(fragment.getContext()).getReceiptDao().updateOrderNumber(receiptNo,fragment.receiptNo);
    }
}
