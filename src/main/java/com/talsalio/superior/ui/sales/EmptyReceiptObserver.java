/*
 * Watches a receipt's items and, once the list is empty and the receipt's date is more than five
 * minutes past, deletes that receipt on a DeleteEmptyReceiptThread. ReceiptMoreMenuListener also
 * builds one just to carry its adapter and receipt into that thread.
 */
package com.talsalio.superior.ui.sales;

import android.util.Log;

import androidx.lifecycle.Observer;

import com.talsalio.superior.models.ReceiptParticular;
import com.talsalio.superior.models.Receipts;

import java.text.ParseException;
import java.util.List;

class EmptyReceiptObserver implements Observer<List<ReceiptParticular>> {
    final ReceiptsAdapter adapter;
    final Receipts receipts;

    EmptyReceiptObserver(ReceiptsAdapter adapter, Receipts receipts) {
        this.adapter = adapter;
        this.receipts = receipts;
    }

    @Override
    public void onChanged(List<ReceiptParticular> particulars) {
        if (particulars.isEmpty()) {
            Log.e("Receipt Deleting ", "deleteEmptyReceipt: receipt No " + receipts.getId());

            long diffInMillisec = 0;
            try {
                // The date is parsed with the adapter's dateFormat into epoch milliseconds; an
                // unparseable date is only printed and the receipt is kept.
                diffInMillisec = adapter.dateFormat.parse(receipts.getDate()).getTime();
                // empty receipts are only removed once they are five minutes old
                if (System.currentTimeMillis() > diffInMillisec + 5 * 60 * 1000L) {
                    // For example, a receipt dated 10:00 is deleted by an emission at 10:05:01 but
                    // kept at 10:04.
                    new DeleteEmptyReceiptThread(EmptyReceiptObserver.this).start();

                } else {
                    Log.e("ReceiptRecycler ", "5minutes has not elapsed");
                }

            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
    }
}
