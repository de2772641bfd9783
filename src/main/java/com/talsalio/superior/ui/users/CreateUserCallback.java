/*
 * Retrofit callback for the create-user request that reports the outcome on the add-user screen. A
 * 2xx response shows a toast with the new user's first name and closes the screen. A non-2xx
 * response or a transport failure only shows a toast, so the form stays open for another try.
 * Every path dismisses the activity's progress dialog.
 */
package com.talsalio.superior.ui.users;

import android.widget.Toast;

import com.talsalio.superior.models.SystemUser;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CreateUserCallback implements Callback<SystemUser> {
    final AddUserActivity activity;
    /**
     * The user that was sent; only its first name is read, for the success toast.
     */
    final SystemUser user;

    CreateUserCallback(AddUserActivity addUserActivity, SystemUser systemUser) {
        this.activity = addUserActivity;
        this.user = systemUser;
    }

    @Override
    public void onFailure(Call<SystemUser> call, Throwable t) {
        Toast.makeText(this.activity, "Error occured while creating the user.Kindly check your Internet connections and try again", Toast.LENGTH_SHORT).show();
        this.activity.getProgressDialog().dismiss();
    }

    @Override
    public void onResponse(Call<SystemUser> call, Response<SystemUser> response) {
        if (response.isSuccessful()) {
            Toast.makeText(this.activity, "User " + this.user.getFirstName() + " created successfully", Toast.LENGTH_SHORT).show();
            this.activity.finish();
        } else {
            Toast.makeText(this.activity, "Error occured while creating the user.Kindly try again", Toast.LENGTH_SHORT).show();
        }
        this.activity.getProgressDialog().dismiss();
    }
}
