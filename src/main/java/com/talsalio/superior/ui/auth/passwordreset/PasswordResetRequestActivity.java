/*
 * Runs the forgotten-password flow on one screen by swapping two layouts instead of opening a
 * second activity. Each button checks its fields, shows the progress bar and enqueues a
 * SuperiorApi call. ResetRequestCallback or ResetPasswordCallback then hides the bar and either
 * moves the screen on, closes it or marks a field. Those callbacks read this activity's
 * package-private fields directly, so they depend on onCreate having bound every view before any
 * request is sent.
 */
package com.talsalio.superior.ui.auth.passwordreset;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.talsalio.superior.R;
import com.talsalio.superior.api.RetrofitProvider;
import com.talsalio.superior.api.SuperiorApi;
import com.talsalio.superior.models.PhoneNumber;
import com.talsalio.superior.models.ResetPassword;

/**
 * Forgotten password, in two steps: the phone number asks the server for a reset code
 * (requestPasswordReset); then the code and the new password, typed twice, set the new password
 * (resetPassword), after which the screen closes back to the login.
 */
public class PasswordResetRequestActivity extends AppCompatActivity {
    /**
     * Set to this in onCreate, and both showToast and the Retrofit client read it, so neither may
     * be used before onCreate runs.
     */
    Context context;
    EditText phoneField;
    EditText codeField;
    EditText passwordField;
    EditText confirmPasswordField;
    LinearLayout phoneLayout;
    LinearLayout setPasswordLayout;
    ProgressBar progressBar;

    void showToast(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /** Shows the code and new password fields once a code has been sent. */
    void showSetPassword() {
        phoneLayout.setVisibility(View.GONE);
        setPasswordLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The phone is trimmed before the empty check, so a field holding only spaces is refused here
     * and never reaches the server.
     */
    private void requestCode() {
        String phone = phoneField.getText().toString().trim();
        if (phone.isEmpty()) {
            phoneField.setError("Provide the phone number you registered with");
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        SuperiorApi apiService = RetrofitProvider.getClient(context).create(SuperiorApi.class);
        apiService.requestPasswordReset(new PhoneNumber(phone)).enqueue(new ResetRequestCallback(this));
    }

    /**
     * The checks run in the order code, password, match, and the first one that fails returns with
     * an error on its own field. Only the code is trimmed. The password is compared exactly as
     * typed, so "secret" and "secret " do not match.
     */
    private void resetPassword() {
        String code = codeField.getText().toString().trim();
        String password = passwordField.getText().toString();
        if (code.isEmpty()) {
            codeField.setError("Enter the code sent to you");
            return;
        }
        if (password.isEmpty()) {
            passwordField.setError("Provide a secure password");
            return;
        }
        if (!password.equals(confirmPasswordField.getText().toString())) {
            confirmPasswordField.setError("Passwords do not match");
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        SuperiorApi apiService = RetrofitProvider.getClient(context).create(SuperiorApi.class);
        apiService.resetPassword(new ResetPassword(code, password)).enqueue(new ResetPasswordCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_reset_request);
        context = this;
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Reset Password");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        phoneLayout = findViewById(R.id.lytPhone);
        setPasswordLayout = findViewById(R.id.lyt_set_password);
        phoneField = findViewById(R.id.phone);
        codeField = findViewById(R.id.edt_code2);
        passwordField = findViewById(R.id.password);
        confirmPasswordField = findViewById(R.id.password_confirm);
        progressBar = findViewById(R.id.progressBar);
        // btn_proceed starts the first step and btn_continue the second, and each lambda only
        // calls the matching method of this activity.
        Button sendCodeButton = findViewById(R.id.btn_proceed);
        Button resetButton = findViewById(R.id.btn_continue);
        sendCodeButton.setOnClickListener(view -> requestCode());
        resetButton.setOnClickListener(view -> resetPassword());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's up arrow just closes the screen, which returns to whichever screen
        // started it.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
