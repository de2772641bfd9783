/*
 * Reports whether a new confirmation code was requested. Nothing is stored and the screen stays as
 * it is.
 */
package com.talsalio.superior.ui.auth;

import android.widget.Toast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Result of asking for a new confirmation code: only a message is shown.
 */
class ResendCodeCallback implements Callback<Void> {
    final VerifyPhoneActivity activity;

    ResendCodeCallback(VerifyPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<Void> call, Response<Void> response) {
        // The body is Void, so only the status decides the text; a 500 reply shows "Could not
        // resend the code (500)".
        String message = response.isSuccessful() ? "A new code has been sent to your phone"
                : "Could not resend the code (" + response.code() + ")";
        Toast.makeText(activity.context, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure(Call<Void> call, Throwable t) {
        Toast.makeText(activity.context, "You have no active internet connection.Kindly Connect and try again", Toast.LENGTH_SHORT).show();
    }
}
