package com.talsalio.superior.ui.auth;

import android.content.Intent;

import com.talsalio.superior.models.BusinessDetails;
import com.talsalio.superior.ui.MainActivityDash;
import com.talsalio.superior.utils.Prefs;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Stores the business details fetched right after login and subscribes to the business's
 * notification topic, then opens the dashboard with "login"="L" (first sync). The user is logged in
 * by then, so the dashboard opens even when the details cannot be fetched; its sync fetches them
 * again.
 */
class BusinessDetailsCallback implements Callback<BusinessDetails> {
    final NewLoginActivity activity;
    final String token;

    BusinessDetailsCallback(NewLoginActivity activity, String token) {
        this.activity = activity;
        this.token = token;
    }

    @Override
    public void onResponse(Call<BusinessDetails> call, Response<BusinessDetails> response) {
        BusinessDetails details = response.body();
        if (response.isSuccessful() && details != null) {
            if (details.getName() != null) {
                Prefs.setBusinessFullName(activity.context, details.getName());
                Prefs.setBusinessName(activity.context, details.getName());
                activity.subscribeToTopic(details.getName().replaceAll("\\s", "_"));
            }
            if (details.getEmail() != null) Prefs.setEmail(activity.context, details.getEmail());
            if (details.getPhone() != null) Prefs.setPhone(activity.context, details.getPhone());
            if (details.getMotto() != null) Prefs.setDesc(activity.context, details.getMotto());
            if (details.getKraPin() != null) Prefs.setKraPin(activity.context, details.getKraPin());
            Prefs.setConfirmedBiz(activity.context, details.getConfirmed() ? "1" : "0");
        }
        openDashboard();
    }

    @Override
    public void onFailure(Call<BusinessDetails> call, Throwable t) {
        openDashboard();
    }

    private void openDashboard() {
        activity.progressDialog.dismiss();
        Intent intent = new Intent(activity.context, MainActivityDash.class);
        intent.putExtra("login", "L");
        activity.startActivity(intent);
        activity.finish();
    }
}
