/*
 * Handles the server reply after an order is posted. A success status syncs the order's items with
 * flag "u", hides the add and complete controls, shows the success view, sends a new-order
 * notification and finishes the activity. An error status or a transport failure shows a toast and
 * logs under the caller's tag, leaving the activity open so the user can try again.
 */
package com.talsalio.superior.ui.orders;

import android.util.Log;
import android.view.View;

import com.talsalio.superior.utils.Prefs;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PostOrderCallback implements Callback<Void> {
       final OrderItemsActivity activity;
       final String logTag;

       PostOrderCallback(OrderItemsActivity activity, String logTag) {
           this.activity = activity;
           this.logTag = logTag;
       }

       @Override
       public void onResponse(Call<Void> call, Response<Void> response) {
           if (response.isSuccessful()) {
               Log.e(logTag, "Orders posted successfully");
               activity.syncOrderItems(activity.orderNo, "u");
               activity.addItemFab.setVisibility(View.GONE);
               activity.completeOrderLayout.setVisibility(View.GONE);
               activity.orderSuccessLayout.setVisibility(View.VISIBLE);
               activity.sendOrderNotification("New Order Created","New Order order number: "+
                       activity.orderNo + " received by "+Prefs.getLoginnedUser(activity.context),"order");
               activity.finish();

           } else {
               activity.showToast("Oops Something went wrong.Try again");
               Log.e(logTag, "Error " + response.message());
               // Reading the error body can throw, and errorBody() can be null. Either case is
               // caught and ignored, so the status message logged above still stands.
               try {
                   Log.e(logTag, "Error " + response.errorBody().string());
               } catch (Exception e) {

               }

           }
       }

       @Override
       public void onFailure(Call<Void> call, Throwable t) {
           Log.e(logTag, "Failured " + t.getMessage());
           activity.showToast("Check your internet connection then try again");

       }
   }
