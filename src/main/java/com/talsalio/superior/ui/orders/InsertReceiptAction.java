/*
 * Inserts one receipt row into the local database for the activity's current order and customer.
 * It stamps the row with the current time in the two supplied formats.
 */
package com.talsalio.superior.ui.orders;

import com.talsalio.superior.models.Receipts;

import io.reactivex.functions.Action;

import java.text.SimpleDateFormat;
import java.util.Calendar;

class InsertReceiptAction implements Action {
       final OrderItemsActivity activity;
       final String receiptNo;
       final SimpleDateFormat dateFormat;
       final SimpleDateFormat timestampFormat;

       InsertReceiptAction(OrderItemsActivity activity, String receiptNo, SimpleDateFormat dateFormat, SimpleDateFormat timestampFormat) {
           this.activity = activity;
           this.receiptNo = receiptNo;
           this.dateFormat = dateFormat;
           this.timestampFormat = timestampFormat;
       }

       @Override
       public void run() throws Exception {
           // Calendar.getInstance() is called twice, so the date and the timestamp come from two
           // clock reads. They usually agree, but they are not guaranteed to be the same instant.
           activity.localDb.getReceiptDao().insertReceipt(new Receipts(receiptNo, dateFormat.format(Calendar.getInstance().getTime()),
                   activity.orderNo, timestampFormat.format(Calendar.getInstance().getTime()), activity.customerId));
       }
   }
