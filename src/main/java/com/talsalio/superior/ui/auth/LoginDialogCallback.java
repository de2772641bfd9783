package com.talsalio.superior.ui.auth;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.talsalio.superior.models.LoginResults;
import com.talsalio.superior.utils.Prefs;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Result of LoginDialog's login: the new token is stored and handed back to the screen that asked
 * for it (RESULT_OK, the token as the result's data Uri); a failure is shown through the dialog's
 * handler.
 */
class LoginDialogCallback implements Callback<LoginResults> {
    final LoginDialog dialog;

    LoginDialogCallback(LoginDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<LoginResults> call, Response<LoginResults> response) {
        LoginResults results = response.body();
        if (response.isSuccessful() && results != null && results.getToken() != null) {
            Prefs.setToken(dialog.context, results.getToken());
            dialog.setResult(Activity.RESULT_OK, new Intent().setData(Uri.parse(results.getToken())));
            dialog.finish();
        } else {
            dialog.message = "Login Credentials provided are wrong. Please try again";
            dialog.handler.sendEmptyMessage(0);
        }
    }

    @Override
    public void onFailure(Call<LoginResults> call, Throwable t) {
        dialog.message = "You have no active internet connection.Kindly Connect and try again";
        dialog.handler.sendEmptyMessage(0);
    }
}
