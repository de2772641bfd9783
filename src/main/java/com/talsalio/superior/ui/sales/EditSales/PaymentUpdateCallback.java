/*
 * Receives the outcome of an asynchronous payment update for EditPaymentActivity. Each outcome
 * shows a toast and hides the activity's progress group. Only a successful response also finishes
 * the screen; an error status logs its code and message and leaves the screen open for another
 * try. onFailure covers requests that got no usable response, such as network errors.
 */
package com.talsalio.superior.ui.sales.EditSales;

import android.util.Log;
import android.view.View;

import com.talsalio.superior.models.PaymentUpdate;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PaymentUpdateCallback implements Callback<PaymentUpdate> {
  final EditPaymentActivity activity;

  PaymentUpdateCallback(EditPaymentActivity activity){
    this.activity = activity;
  }

  @Override
  public void onFailure(Call<PaymentUpdate> call, Throwable t) {
    Intrinsics.checkParameterIsNotNull(call, "call");
    Intrinsics.checkParameterIsNotNull(t, "t");
    this.activity.showToast("Error! Kindly check your internet connections");
    this.activity.getProgressGroup().setVisibility(View.GONE);
  }


  @Override
  public void onResponse(Call<PaymentUpdate> call, Response<PaymentUpdate> response) {
    Intrinsics.checkParameterIsNotNull(call, "call");
    Intrinsics.checkParameterIsNotNull(response, "response");
    // isSuccessful means a status from 200 to 299; a 400 or 500 goes to the else branch.
    if (response.isSuccessful()) {
      this.activity.showToast("Payment updated successfully");
      this.activity.getProgressGroup().setVisibility(View.GONE);
      this.activity.finish();
    } else {
      this.activity.showToast("Error!Kindly Try again");
      this.activity.getProgressGroup().setVisibility(View.GONE);
      Log.e("Update Error ", response.code() + " " + response.message());
    }
  }
}
