/*
 * Retrofit callback for the update-user request, which handles results the same way as the create
 * callback. A 2xx response shows a toast with the updated first name and closes the add-user
 * screen, and a transport failure shows a toast. A non-2xx response also logs the HTTP code, two
 * spaces and the error body text, for example "404  " followed by the body. Every path that
 * returns normally dismisses the progress dialog.
 */
package com.talsalio.superior.ui.users;

import android.util.Log;
import android.widget.Toast;

import com.talsalio.superior.models.SystemUserUpdate;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class UpdateUserCallback implements Callback<SystemUserUpdate> {
    final AddUserActivity activity;
    final SystemUserUpdate userUpdate;

    UpdateUserCallback(AddUserActivity addUserActivity, SystemUserUpdate systemUserUpdate) {
        this.activity = addUserActivity;
        this.userUpdate = systemUserUpdate;
    }

    @Override
    public void onFailure(Call<SystemUserUpdate> call, Throwable t) {
        Toast.makeText(this.activity, "Error occured while updating the user.Kindly check your Internet connections and try again", Toast.LENGTH_SHORT).show();
        this.activity.getProgressDialog().dismiss();
    }

    @Override
    public void onResponse(Call<SystemUserUpdate> call, Response<SystemUserUpdate> response) {
        if (response.isSuccessful()) {
            Toast.makeText(this.activity, "User " + this.userUpdate.getFirstName() + " updated successfully", Toast.LENGTH_SHORT).show();
            this.activity.finish();
        } else {
            Toast.makeText(this.activity, "Error occured while updating the user.Kindly try again", Toast.LENGTH_SHORT).show();
            String logTag = "Error Updating User";
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(response.code());
            stringBuilder.append("  ");
            // A null error body reaches Intrinsics.throwNpe, which throws before the progress
            // dialog is dismissed at the end of this method.
            ResponseBody body = response.errorBody();
            if (body != null) {
                try {
                    // string() reads the whole error body; any IOException it raises is rethrown
                    // unchecked through sneakyThrow.
                    stringBuilder.append(body.string());
                } catch (IOException e) {
                    // sneakyThrow never returns, so this throw exists only to satisfy the
                    // compiler.
                    throw UpdateUserCallback.<RuntimeException>sneakyThrow(e);
                }
                Log.e(logTag, stringBuilder.toString());
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
        this.activity.getProgressDialog().dismiss();
    }

    // Rethrows a checked exception unchanged, since the callback cannot declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so no throws clause is required, and
        // the erased cast does no check at runtime.
        throw (T) thrown;
    }
}
