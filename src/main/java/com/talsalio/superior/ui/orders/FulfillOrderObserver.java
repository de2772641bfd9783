/*
 * Follows the local fulfilment write. On completion it sends the fulfilled state for the same
 * order to the server asynchronously and hands the reply to FulfillResponseCallback. The callback
 * reads this observer's activity and orderNo. If the local write fails, the error is only logged
 * and no server call is made.
 */
package com.talsalio.superior.ui.orders;

import android.util.Log;

import com.talsalio.superior.api.RetrofitProvider;
import com.talsalio.superior.api.SuperiorApi;
import com.talsalio.superior.models.OrderState;
import com.talsalio.superior.utils.TokenProvider;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

class FulfillOrderObserver implements CompletableObserver {
       final OrderItemsActivity activity;
       final String orderNo;

       FulfillOrderObserver(OrderItemsActivity activity, String orderNo) {
           this.activity = activity;
           this.orderNo = orderNo;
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
           //send the fulfilled state to the server
           RetrofitProvider.getClient(activity.context).create(SuperiorApi.class)
                   .updateSaleOrderState(new TokenProvider().getToken(activity.context)
                           ,new OrderState(orderNo,"fulfilled"),orderNo)
                   .enqueue(new FulfillResponseCallback(this));
       }
   }
