/*
 * Handles the server's reply to submitPurchase. A network failure or an error reply dismisses the
 * progress dialog and shows a toast, leaving the form open for another try. Success toasts the
 * product name and closes the purchase screen. Error bodies are logged, and a 401 reply opens
 * LoginDialog for a result.
 */
package com.talsalio.superior.ui.purchases;

import android.content.Intent;
import android.util.Log;

import com.talsalio.superior.models.PurchaseItem;
import com.talsalio.superior.ui.auth.LoginDialog;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ReceivePurchaseCallback implements Callback<PurchaseItem> {
    final PurchaseActivity activity;

    ReceivePurchaseCallback(PurchaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<PurchaseItem> call, Throwable t) {
        activity.progressDialog.dismiss();
        activity.showToast("Check your Internet Connections and try again");
    }

    @Override
    public void onResponse(Call<PurchaseItem> call, Response<PurchaseItem> response) {
        if (response.isSuccessful()) {
            activity.showToast("Received Purchase of " + activity.selectedProduct.getName() + " Successfully");
            activity.progressDialog.dismiss();
            activity.finish();
        } else {
            activity.showToast("Something went wrong please try again");
            Log.e("Response ", "onResponse: " + response.errorBody().toString());
            try {
                // errorBody().string() reads the response stream, which can fail with IOException;
                // the failure is only printed.
                Log.e("Purchase Order", "onResponse: " + response.code() + " Message " + response.errorBody().string());
            } catch (IOException e) {
                e.printStackTrace();
            }
            // On 401 the user is sent to log in, and the purchase is not resent automatically
            // afterwards.
            if (response.code() ==401){
                Intent loginIntent = new Intent(activity.context, LoginDialog.class);
                activity.startActivityForResult(loginIntent, activity.productRequestCode);
            }
            activity.progressDialog.dismiss();
        }
    }
}
