/*
 * Handles the reply to a notification request only by logging. A success status is logged at info
 * level. Any other status is logged as an error with its HTTP message, and an outright call
 * failure as an error with the throwable's message.
 */
package com.talsalio.superior.ui.orders;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class NotificationCallback implements Callback<Void> {
    final OrderItemsActivity activity;

    NotificationCallback(OrderItemsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<Void> call, Response<Void> response) {
        if(response.isSuccessful()){
            Log.i("Notification","Send successfully");
        }else{
            Log.e("Notification","Failed "+ response.message());
        }
    }

    @Override
    public void onFailure(Call<Void> call, Throwable t) {
        Log.e("Notification","failed "+t.getMessage());

    }
}
