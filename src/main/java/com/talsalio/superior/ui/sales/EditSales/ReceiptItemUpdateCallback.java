/*
 * Receives the outcome of an asynchronous item edit for EditReceiptParticularItem. Every outcome
 * hides the activity's progress group and shows a toast. A successful response also finishes the
 * screen, and an error status is logged with its message and code. onFailure covers requests that
 * produced no response.
 */
package com.talsalio.superior.ui.sales.EditSales;

import android.util.Log;
import android.view.View;

import com.talsalio.superior.models.UpdateReceiptItem;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ReceiptItemUpdateCallback implements Callback<UpdateReceiptItem> {
  final EditReceiptParticularItem activity;

  ReceiptItemUpdateCallback(EditReceiptParticularItem activity){
    this.activity = activity;
  }

  @Override
  public void onFailure(Call<UpdateReceiptItem> call, Throwable t) {
    Intrinsics.checkParameterIsNotNull(call, "call");
    Intrinsics.checkParameterIsNotNull(t, "t");
    this.activity.showToast("Error! Kindly check your internet connections");
    this.activity.getProgressGroup().setVisibility(View.GONE);
  }


  @Override
  public void onResponse(Call<UpdateReceiptItem> call, Response<UpdateReceiptItem> response) {
    Intrinsics.checkParameterIsNotNull(call, "call");
    Intrinsics.checkParameterIsNotNull(response, "response");
    if (response.isSuccessful()) {
      // The success message names the product of the edited particular, so getReceiptParticular
      // and its product must be set by then; a product named Bread gives "Bread editted
      // successful".
      this.activity.showToast(this.activity.getReceiptParticular().getProduct().getName() + " editted successful");
      this.activity.getProgressGroup().setVisibility(View.GONE);
      this.activity.finish();
    } else {
      this.activity.showToast("Failed to Edit.Kindly try again");
      Log.e("ReceiptItem Update  ", " error " + response.message() + " " + response.code());
      this.activity.getProgressGroup().setVisibility(View.GONE);
    }
  }
}
