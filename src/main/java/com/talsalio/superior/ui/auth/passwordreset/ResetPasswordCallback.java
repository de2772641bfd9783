/*
 * Handles the answer to the new-password request from PasswordResetRequestActivity. The progress
 * bar is hidden first on every path, so the user can try again whatever the outcome.
 */
package com.talsalio.superior.ui.auth.passwordreset;

import android.view.View;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Result of setting the new password: on success the screen closes back to the login. */
class ResetPasswordCallback implements Callback<Void> {
    final PasswordResetRequestActivity activity;

    ResetPasswordCallback(PasswordResetRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<Void> call, Response<Void> response) {
        activity.progressBar.setVisibility(View.GONE);
        if (response.isSuccessful()) {
            activity.showToast("Password changed. Log in with your new password");
            activity.finish();
        } else {
            // Any non-2xx status is shown on the code field as an invalid or expired code, with
            // the status in a toast, e.g. "Password reset failed (400)". The screen stays open for
            // another try.
            activity.codeField.setError("Invalid or expired code");
            activity.showToast("Password reset failed (" + response.code() + ")");
        }
    }

    @Override
    public void onFailure(Call<Void> call, Throwable t) {
        activity.progressBar.setVisibility(View.GONE);
        activity.showToast("You have no active internet connection.Kindly Connect and try again");
    }
}
