/*
 * Reacts to the receipt insert. A failure shows an error toast and logs the message. Success shows
 * a success toast, starts SyncManager's fetch thread, opens the dashboard and asks the activity to
 * delete the order item, with today's date in the supplied format.
 */
package com.talsalio.superior.ui.orders;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.talsalio.superior.ui.MainActivityDash;
import com.talsalio.superior.utils.SyncManager;

import lib.toast.styled.Toasty;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.Calendar;

class InsertReceiptObserver implements CompletableObserver {
       final OrderItemsActivity activity;
       final String orderNo;
       final SimpleDateFormat dateFormat;

       InsertReceiptObserver(OrderItemsActivity activity, String orderNo, SimpleDateFormat dateFormat) {
           this.activity = activity;
           this.orderNo = orderNo;
           this.dateFormat = dateFormat;
       }

       @Override
       public void onSubscribe(Disposable d) {

       }

       @Override
       public void onError(Throwable e) {
           Toasty.error(activity.context,"Error occured kindly try again",Toast.LENGTH_LONG,true).show();
           Log.e("Error ","Inserting Receipt Particulars onError: "+ e.getMessage());
       }

       @Override
       public void onComplete() {
           Toasty.success(activity.context,"This order is successfull fullfilled",Toast.LENGTH_LONG,true).show();

           SyncManager.getInstance(activity.context).startFetchThread();
           activity.startActivity(new Intent(activity,MainActivityDash.class));
           // Two order numbers are passed: the activity's current orderNo first, then the one this
           // observer was built with.
           activity.deleteOrderItem(activity.orderNo,orderNo,
                   dateFormat.format(Calendar.getInstance().getTime()));
       }

   }
