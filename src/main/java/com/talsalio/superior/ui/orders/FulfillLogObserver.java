/*
 * Observes a Completable whose outcome is only logged. Its Disposable goes into the activity's
 * shared set so it is cleared with the others. Success and failure each write one error-level line
 * under the same tag.
 */
package com.talsalio.superior.ui.orders;

import android.util.Log;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

class FulfillLogObserver implements CompletableObserver {
       final OrderItemsActivity activity;

       FulfillLogObserver(OrderItemsActivity orderItemsActivity) {
           activity = orderItemsActivity;
       }

       @Override
       public void onSubscribe(Disposable d) {
           activity.disposables.add(d);
       }

       @Override
       public void onError(Throwable e) {
           Log.e("Fullfill", "onComplete: error "+ e.getMessage());
       }

       @Override
       public void onComplete() {
           Log.e("Fullfill", "onComplete: success" );

       }
   }
