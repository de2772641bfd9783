/*
 * Handles the server's answer to the confirmation code sent from VerifyPhoneActivity, and
 * dismisses that screen's progress dialog first on every path. Only a successful response whose
 * body reports confirmed counts as a success. An error status, an empty body or confirmed false
 * all give the same invalid-code message.
 */
package com.talsalio.superior.ui.auth;

import android.content.Intent;
import android.widget.Toast;

import com.talsalio.superior.models.ConfirmationStatus;
import com.talsalio.superior.ui.other.StartUpWizardActivity;
import com.talsalio.superior.utils.Prefs;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Result of sending the phone confirmation code. A confirmed business goes on to the start-up
 * wizard; a wrong code shows a message and leaves the screen open for another try.
 */
class ConfirmationCallback implements Callback<ConfirmationStatus> {
    final VerifyPhoneActivity activity;

    ConfirmationCallback(VerifyPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ConfirmationStatus> call, Response<ConfirmationStatus> response) {
        activity.progressDialog.dismiss();
        ConfirmationStatus status = response.body();
        if (response.isSuccessful() && status != null && status.getConfirmed()) {
            // The business is stored as "1", the same marker BusinessDetailsCallback writes for a
            // confirmed business.
            Prefs.setConfirmedBiz(activity.context, "1");
            Toast.makeText(activity.context, "Phone number verified", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(activity.context, StartUpWizardActivity.class);
            // Clearing the task removes the sign-up and verification screens, so Back from the
            // wizard does not return to them.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
            activity.finish();
        } else {
            Toast.makeText(activity.context, "Invalid code. Check the code sent to you and try again", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<ConfirmationStatus> call, Throwable t) {
        // A network failure brings no response, so the screen stays open for another try.
        activity.progressDialog.dismiss();
        Toast.makeText(activity.context, "You have no active internet connection.Kindly Connect and try again", Toast.LENGTH_SHORT).show();
    }
}
