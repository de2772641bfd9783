/*
 * Handles the token reply to Login's request. A network failure, a missing or too-short token, or
 * an error status each leave a message and dismiss Login's spinner. A usable token is stored in
 * Prefs before the dashboard starts and Login finishes.
 */
package com.talsalio.superior.ui.auth;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.talsalio.superior.models.Token;
import com.talsalio.superior.ui.MainActivityDash;
import com.talsalio.superior.utils.Prefs;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class LoginCallback implements Callback<Token> {
    final Login login;

    LoginCallback(Login login) {
        this.login = login;
    }

    @Override
    public void onFailure(Call<Token> call, Throwable t) {
        login.showSnackbar("You have no active internet connection.Kindly Connect and try again");
        login.progressDialog.dismiss();
    }

    @Override
    public void onResponse(Call<Token> call, Response<Token> response) {
        if (response.isSuccessful()) {
            Token credentials = response.body();
            // A token of 20 characters or fewer counts as a failure: length 20 is rejected and 21
            // is accepted. The early return skips the shared tail below, which would otherwise
            // show the message a second time.
            if (credentials == null || credentials.token == null || credentials.token.length() <= 20) {
                login.loggedIn = false;
                login.statusMessage = "Login failed\nPlease try again";
                login.showSnackbar(login.statusMessage);
                login.progressDialog.dismiss();
                return;
            }
            Log.e("Login Token", "Token received");
            Prefs.setToken(login, credentials.token);
            Intent intent = new Intent(login, MainActivityDash.class);
            intent.putExtra("login", "L");
            login.startActivity(intent);
            login.finish();
            login.statusMessage = "Logged In Successfully";
            login.loggedIn = true;
            Toast.makeText(login, "" + login.statusMessage, Toast.LENGTH_SHORT).show();
        } else {
            login.loggedIn = false;
            Log.e("Login Error ", "Error : " + response.errorBody() + " error " + response.code());
            // For example, a 401 reply ends the message with 401 and the status phrase the server
            // sent.
            login.statusMessage = "Login Credentials provided are wrong\nPlease try again\n" + response.code() + " message " + response.message();
            Toast.makeText(login, "" + login.statusMessage, Toast.LENGTH_SHORT).show();


        }
        // Runs for both a stored token and an error status, so the spinner is dismissed on either
        // path.
        login.showSnackbar(login.statusMessage);
        login.progressDialog.dismiss();
    }
}
