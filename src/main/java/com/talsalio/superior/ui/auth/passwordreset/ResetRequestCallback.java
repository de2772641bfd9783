/*
 * Handles the answer to the reset-code request and decides whether PasswordResetRequestActivity
 * moves on to its second step. Every path first hides the progress bar.
 */
package com.talsalio.superior.ui.auth.passwordreset;

import android.view.View;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Result of asking for a reset code: on success the code and password fields are shown. */
class ResetRequestCallback implements Callback<Void> {
    final PasswordResetRequestActivity activity;

    ResetRequestCallback(PasswordResetRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<Void> call, Response<Void> response) {
        activity.progressBar.setVisibility(View.GONE);
        if (response.isSuccessful()) {
            activity.showToast("A reset code has been sent to your phone");
            activity.showSetPassword();
        } else if (response.code() == 404) {
            // A 404 is read as an unknown phone number and marked on the phone field. Any other
            // failure only shows its status, e.g. "Could not send the reset code (500)", and the
            // screen stays on the phone step.
            activity.phoneField.setError("No user with this phone number");
        } else {
            activity.showToast("Could not send the reset code (" + response.code() + ")");
        }
    }

    @Override
    public void onFailure(Call<Void> call, Throwable t) {
        activity.progressBar.setVisibility(View.GONE);
        activity.showToast("You have no active internet connection.Kindly Connect and try again");
    }
}
