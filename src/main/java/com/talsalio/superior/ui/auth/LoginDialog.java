/*
 * Re-login screen: the sign-in button calls login(), which checks both fields and sends the
 * credentials through the API, leaving the reply to LoginDialogCallback. Empty input instead sets
 * message and posts an empty message to the main-looper handler.
 */
package com.talsalio.superior.ui.auth;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;
import com.talsalio.superior.R;
import com.talsalio.superior.api.RetrofitProvider;
import com.talsalio.superior.api.SuperiorApi;
import com.talsalio.superior.models.Credentials;

public class LoginDialog extends AppCompatActivity {
    Handler handler;

    {
        // Created in an instance initializer so the handler exists before onCreate and runs on the
        // UI thread.
        handler = new DialogResultHandler(this, Looper.getMainLooper());
    }

    /**
     * Set before message 0 is posted to the handler.
     */
    String message;
    Context context;
    EditText usernameField, passwordField;

    /**
     * Logs in again; LoginDialogCallback returns the new token to the caller (RESULT_OK, the token
     * as the result's data) or shows why it failed.
     */
    void login() {
        String username = usernameField.getText().toString();
        String password = passwordField.getText().toString();
        if (username.isEmpty() || password.isEmpty()) {
            message = "Kindly provide username and password";
            handler.sendEmptyMessage(0);
            return;
        }
        // Uses the context assigned in onCreate. login() is reachable only through the button
        // wired there, so context is always set by the time it runs.
        SuperiorApi apiService = RetrofitProvider.getClient(context).create(SuperiorApi.class);
        apiService.login(new Credentials(username, password)).enqueue(new LoginDialogCallback(this));
    }


    public void showSnackbar(String message) {
        Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_return);

        context = this;
        // Taps outside the window do not close this screen.
        setFinishOnTouchOutside(false);
        usernameField = findViewById(R.id.username);
        passwordField = findViewById(R.id.password);
        findViewById(R.id.sign_in).setOnClickListener(view -> login());

    }


}
