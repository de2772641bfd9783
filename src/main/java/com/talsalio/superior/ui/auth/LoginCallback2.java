/*
 * Receives the result of NewLoginActivity's login call and, on success, fills Prefs with the
 * session before chaining to the business details request. The progress dialog stays open along
 * that path and is dismissed by BusinessDetailsCallback. Each failure path dismisses it here.
 */
package com.talsalio.superior.ui.auth;

import android.util.Log;

import com.talsalio.superior.models.LoginResults;
import com.talsalio.superior.models.LoginedUser;
import com.talsalio.superior.utils.Prefs;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Result of NewLoginActivity's login. On success the token, the signed-in user and the user's
 * location are stored, then the business details are fetched with the new token
 * (BusinessDetailsCallback opens the dashboard). Otherwise the progress dialog closes and the
 * reason is shown.
 */
class LoginCallback2 implements Callback<LoginResults> {
    final NewLoginActivity activity;
    final String username;
    final String password;

    LoginCallback2(NewLoginActivity activity, String username, String password) {
        this.activity = activity;
        this.username = username;
        this.password = password;
    }

    @Override
    public void onResponse(Call<LoginResults> call, Response<LoginResults> response) {
        LoginResults results = response.body();
        // A token that is null or empty counts as a failure even on a 2xx reply, so nothing is
        // stored without a usable token.
        if (response.isSuccessful() && results != null && results.getToken() != null && !results.getToken().isEmpty()) {
            Log.e("Login Token", "Token received");
            Prefs.setToken(activity.context, results.getToken());
            Prefs.setUsername(activity.context, username);
            // The password typed at log-in is kept as the access code.
            Prefs.setAccessCode(activity.context, password);
            if (results.getLocationId() != null) {
                Prefs.setLocationId(activity.context, results.getLocationId());
            }
            LoginedUser user = results.getUser();
            if (user != null) {
                // The id and authorization code go through String.valueOf, so a value of 42 is
                // stored as "42".
                Prefs.setUserId(activity.context, String.valueOf(user.getId()));
                Prefs.setLoginnedUser(activity.context, user.getFirstName() + " " + user.getLastName());
                Prefs.setPermissionCode(activity.context, String.valueOf(user.getAuthorizationCode()));
            }
            activity.fetchBusiness(results.getToken());
        } else {
            activity.progressDialog.dismiss();
            Log.e("Login Error ", "Error : " + response.code() + " " + response.message());
            // A 403 is read as an unconfirmed business. Any other failed status, or a success
            // without a token, is reported as wrong credentials.
            if (response.code() == 403) {
                activity.showSnackbar("Your business is not yet confirmed. Kindly verify your phone number");
            } else {
                activity.showSnackbar("Login Credentials provided are wrong. Please try again");
            }
        }
    }

    @Override
    public void onFailure(Call<LoginResults> call, Throwable t) {
        // This is reached when no HTTP response arrives at all, such as when the network is
        // unreachable.
        activity.progressDialog.dismiss();
        activity.showSnackbar("You have no active internet connection.Kindly Connect and try again");
    }
}
