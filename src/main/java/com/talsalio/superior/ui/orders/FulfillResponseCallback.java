/*
 * Handles the server's reply to the fulfilled-state update, reaching the activity and order number
 * through the observer it was built with. A success status sends an "order" notification naming
 * the order, the activity's customer and the logged-in user. A non-success status is logged with
 * its message. A transport failure logs a fixed line and ignores the Throwable.
 */
package com.talsalio.superior.ui.orders;

import android.util.Log;

import com.talsalio.superior.utils.Prefs;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class FulfillResponseCallback implements Callback<Void> {
       final FulfillOrderObserver fulfillObserver;

       FulfillResponseCallback(FulfillOrderObserver fulfill) {
           fulfillObserver = fulfill;
       }

       @Override
       public void onResponse(Call<Void> call, Response<Void> response) {
           if (response.isSuccessful()) {
               Log.e("Fullfill", "Success" );
               fulfillObserver.activity.sendOrderNotification("Order Fulfilled","The Order: "+fulfillObserver.orderNo+" for customer: "+
                       fulfillObserver.activity.customerName + " has been fulfilled by "+ Prefs.getLoginnedUser(fulfillObserver.activity.context),"order");
           } else {
               Log.e("Fullfill", "Failed "+ response.message());
           }
       }

       @Override
       public void onFailure(Call<Void> call, Throwable t) {
           Log.e("Fullfill", "No Internet Connection");
       }
   }
