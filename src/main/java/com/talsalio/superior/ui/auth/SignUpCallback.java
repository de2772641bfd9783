package com.talsalio.superior.ui.auth;

import android.content.Intent;

import com.auth0.android.jwt.JWT;
import com.talsalio.superior.R;
import com.talsalio.superior.models.Token;
import com.talsalio.superior.utils.Prefs;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Result of registering a business. The returned token is stored (VerifyPhoneActivity sends it
 * with the confirmation code) together with the business name, and the phone verification screen
 * opens. The one who registers is the business's owner, kept as log-in keeps a user: the name typed
 * here, the user id the token carries and the owner's (super admin) permission code.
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
            Prefs.setUserId(activity.context, new JWT(token.token).getClaim("user_id").asString());
            Prefs.setLoginnedUser(activity.context, activity.fullNameField.getText().toString());
            Prefs.setPermissionCode(activity.context, activity.getString(R.string.user_super_admin_permission_code));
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
