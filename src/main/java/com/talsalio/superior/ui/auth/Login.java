/*
 * Login screen that, as soon as it is created, finishes itself and starts NewLoginActivity, yet
 * still inflates its layout and wires its buttons. The click listeners, LoginCallback and
 * LoginHandler in this package each hold this activity and read or write its package-visible
 * fields: the input fields, progressDialog, statusMessage and loggedIn. progressDialog is created
 * in onCreate and must exist before login() runs. The blocking spinner that login() shows is
 * dismissed by LoginCallback on success, rejection or failure.
 */
package com.talsalio.superior.ui.auth;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.yarolegovich.lovelydialog.LovelyCustomDialog;

import com.google.android.material.snackbar.Snackbar;
import com.talsalio.superior.R;
import com.talsalio.superior.api.RetrofitProvider;
import com.talsalio.superior.api.SuperiorApi;
import com.talsalio.superior.models.Credentials;
import com.talsalio.superior.models.Token;
import com.talsalio.superior.utils.Prefs;

import retrofit2.Call;

public class Login extends AppCompatActivity {
    EditText businessNameField;
    EditText usernameField, passwordField;

    EditText dialogNameField;

    private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    /**
     * Outcome text set by LoginCallback; LoginHandler shows it only when it is not null.
     */
    String statusMessage;
    Handler handler;
    ProgressDialog progressDialog;

    Dialog forgotPasswordDialog;


    TextView signUpLink, loginButton, forgotPasswordButton;
    /**
     * Set by LoginCallback: true after a usable token arrives, false when the server rejects the
     * login or returns a missing or short token.
     */
    boolean loggedIn;
    int requestCode = 105;


    {
        // Bound to the main looper so its messages run on the UI thread, where dismissing the
        // dialog and showing toasts is allowed.
        handler = new LoginHandler(this, Looper.getMainLooper());
    }


    /**
     * The save button's BusinessResetClickListener receives this activity. dialogNameField is
     * looked up on the dialog returned by show(), so it points at the field in the inflated custom
     * view.
     */
    final void showForgotPasswordDialog() {
        LovelyCustomDialog builder = new LovelyCustomDialog(this);
        builder.setView(R.layout.getbusiness_name_for_forgot_password);
        builder.setTopColorRes(R.color.colorPrimaryDark);
        builder.setTitle("Forgot Password?");
        builder.setCancelable(true);
        builder.setListener(R.id.saveUnit, new BusinessResetClickListener(this));
        forgotPasswordDialog = builder.show();
        dialogNameField = (EditText) forgotPasswordDialog.findViewById(R.id.name);

    }

    public void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * The spinner is non-cancelable, so the user waits until LoginCallback dismisses it.
     */
    public void login(String username, String password) {
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loggin ...");
        progressDialog.show();

        SuperiorApi apiService = RetrofitProvider.getClient(this).create(SuperiorApi.class);
        Call<Token> call = apiService.requestAuthToken(new Credentials(username, password));
        call.enqueue(new LoginCallback(this));
    }


    public void showSnackbar(String message) {
        Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // finish() only schedules the close; the lines after it still run, so this screen's views
        // and listeners are set up even though the user lands on NewLoginActivity.
        finish();
        startActivity(new Intent(this,NewLoginActivity.class));
        TextView about = findViewById(R.id.info);
        about.setOnClickListener(new AboutClickListener(this));

        progressDialog = new ProgressDialog(this, R.style.Theme_AppCompat_DayNight_Dialog_Alert);
        usernameField = findViewById(R.id.user);
        passwordField = findViewById(R.id.pass);

        signUpLink = findViewById(R.id.signup);
        loginButton = findViewById(R.id.login);
        forgotPasswordButton = findViewById(R.id.forgot_password);

        signUpLink.setOnClickListener(new SignUpClickListener(this));

        businessNameField = findViewById(R.id.business_name);

        // Prefills the business name remembered from an earlier login, if any.
        if (!Prefs.getBusinessName(this).isEmpty()) {
            businessNameField.setText(Prefs.getBusinessName(Login.this));
        }

        loginButton.setOnClickListener(new LoginClickListener(this));
        forgotPasswordButton.setOnClickListener(new ForgotPasswordClickListener(this));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposables.dispose();
    }

}
