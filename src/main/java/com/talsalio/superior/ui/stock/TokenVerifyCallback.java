/*
 * Completes a token check for StockActivity before stock is loaded. Every outcome first dismisses
 * the given progress dialog and stops the swipe-refresh spinner. A network failure then shows a
 * toast and the empty view. Any status other than 200 opens LoginDialog for a result under the
 * activity's requestCode, and a 200 calls loadStockData.
 */
package com.talsalio.superior.ui.stock;

import android.app.ProgressDialog;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.talsalio.superior.models.Token;
import com.talsalio.superior.ui.auth.LoginDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class TokenVerifyCallback implements Callback<Token> {
    final StockActivity activity;
    final ProgressDialog dialog;

    TokenVerifyCallback(StockActivity stockActivity, ProgressDialog progressDialog) {
        activity = stockActivity;
        dialog = progressDialog;
    }

    @Override
    public void onFailure(@NonNull Call<Token> call, @NonNull Throwable t) {
        dialog.dismiss();
        activity.swipeRefresh.setRefreshing(false);

        Toast.makeText(activity.context, "Error occurred.No active internet connectin", Toast.LENGTH_SHORT).show();
        Log.e("Internet Error", "onFailure: " + t.getMessage() + " " + t.getCause());
        activity.emptyView.setVisibility(View.VISIBLE);

    }

    @Override
    public void onResponse(@NonNull Call<Token> call, @NonNull final Response<Token> response) {
        // Only exactly 200 counts as valid, so other success codes such as 204 also send the user
        // to the login screen.
        if (response.code() != 200) {
            dialog.dismiss();
            activity.swipeRefresh.setRefreshing(false);

            final Intent intent = new Intent(activity.context, LoginDialog.class);
            activity.startActivityForResult(intent, activity.requestCode);
            Log.e("Verify token ", "Failed: " + response.code() + " Message" + response.message());
        } else {
            dialog.dismiss();
            activity.swipeRefresh.setRefreshing(false);
            activity.loadStockData();
            Log.e("Verify Token", "Success: ");
        }
    }
}
