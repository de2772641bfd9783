package com.talsalio.superior.ui.auth;

import android.content.Intent;

import com.talsalio.superior.models.Token;
import com.talsalio.superior.utils.Prefs;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Result of registering a business. The returned token is stored (VerifyPhoneActivity sends it
 * with the confirmation code) together with the business name, and the phone verification screen
 * opens.
 */
class SignUpCallback implements Callback<Token> {
    final SignUpActivity activity;
    final String businessName;

    SignUpCallback(SignUpActivity activity, String businessName) {
        this.activity = activity;
        this.businessName = businessName;
    }

    @Override
    public void onResponse(Call<Token> call, Response<Token> response) {
        activity.progressDialog.dismiss();
        Token token = response.body();
        if (response.isSuccessful() && token != null && token.token != null) {
            Prefs.setToken(activity.context, token.token);
            Prefs.setBusinessName(activity.context, businessName);
            Prefs.setBusinessFullName(activity.context, businessName);
            activity.showToast("Registered successfully. Enter the code sent to your phone");
            activity.startActivity(new Intent(activity.context, VerifyPhoneActivity.class));
            activity.finish();
        } else {
            activity.showSnackbar("Registration failed (" + response.code() + "). Check your details and try again");
        }
    }

    @Override
    public void onFailure(Call<Token> call, Throwable t) {
        activity.progressDialog.dismiss();
        activity.showSnackbar("You have no active internet connection.Kindly Connect and try again");
    }
}
