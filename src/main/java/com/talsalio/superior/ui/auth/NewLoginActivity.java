/*
 * Main login screen. The sign-in button checks that username and password are filled in. login()
 * then checks connectivity, shows a non-cancelable spinner and sends the credentials, handing the
 * reply to LoginCallback2 along with both values. fetchBusiness and subscribeToTopic are
 * package-visible so other classes here can call them: one requests business details by name for
 * BusinessDetailsCallback, the other subscribes to a Firebase Messaging topic. The menu opens the
 * About screen, and the forgot-password link opens PasswordResetRequestActivity.
 */
package com.talsalio.superior.ui.auth;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.messaging.FirebaseMessaging;
import com.talsalio.superior.R;
import com.talsalio.superior.api.RetrofitProvider;
import com.talsalio.superior.api.SuperiorApi;
import com.talsalio.superior.models.Credentials;
import com.talsalio.superior.ui.AboutApp;
import com.talsalio.superior.ui.auth.passwordreset.PasswordResetRequestActivity;
import com.talsalio.superior.utils.NetworkUtils;
import com.talsalio.superior.utils.Prefs;

public class NewLoginActivity extends AppCompatActivity {
    private EditText usernameField, passwordField;
    private TextView forgotPasswordLink;
    private Button signInButton;
    Context context;
    /**
     * Created in onCreate and shown by login(). Nothing in this class dismisses it, so the reply
     * handling has to.
     */
    ProgressDialog progressDialog;
    /**
     * Sent to login() and saved to Prefs on every sign-in; no code in this class assigns it after
     * this initial value.
     */
    private String businessName="";

    /**
     * Needs the context from onCreate, since Prefs is given that context.
     */
    private void saveCredentials(String username, String accessCode) {
       Prefs.setUsername(context,username);
        Prefs.setAccessCode(context,accessCode);
    }

    /**
     * The connection check comes first so no spinner appears when offline; only username and
     * password go into the request.
     */
    private void login(String username, String password,String businessName) {
        if (NetworkUtils.isConnected(context)) {
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Loggin ...");
            progressDialog.show();

            SuperiorApi apiService = RetrofitProvider.getClient(context).create(SuperiorApi.class);
            apiService.login(new Credentials(username, password))
                    .enqueue(new LoginCallback2(this,username,password));
        } else {
            showSnackbar("You are not connected to Internet.Please enable your Internet connection!!");
        }
    }

    /**
     * BusinessDetailsCallback receives the same name along with the reply.
     */
    final void fetchBusiness(String namePassed) {
        SuperiorApi apiService = RetrofitProvider.getClient(context).create(SuperiorApi.class);
        apiService.getBusinessDetails(namePassed).enqueue(new BusinessDetailsCallback(this,namePassed));
    }

    /**
     * The result is only logged, so a failed subscription leaves the screen unchanged.
     */
    final void subscribeToTopic(String topic) {
        FirebaseMessaging.getInstance().subscribeToTopic(topic)
                .addOnCompleteListener(task -> {
                    String message = "Subscribed successfully";
                    if (!task.isSuccessful()) {
                        message = "Subscribing failed";
                    }
                    Log.i("FCM ", message);
                });
    }

    /**
     * Works on whichever activity is passed in; the sign-in handler passes this screen.
     */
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

    public void showSnackbar(String message) {
        Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT).show();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_layout);
        context = this;

        usernameField = findViewById(R.id.username);
        passwordField = findViewById(R.id.password);

        progressDialog = new ProgressDialog(context, R.style.Theme_AppCompat_DayNight_Dialog_Alert);

        forgotPasswordLink = findViewById(R.id.forgot_password);
        forgotPasswordLink.setOnClickListener((e) -> {
            openPasswordReset();
        });
        signInButton = findViewById(R.id.sign_in);
        signInButton.setOnClickListener((view) -> {
                    // A placeholder name is saved first and then overwritten with businessName
                    // after login() is called. Prefs therefore ends with businessName once this
                    // click handler returns; the placeholder stays only when a field is empty.
                    Prefs.setBusinessName(context,"My Business");
                    // Whitespace-only input passes this check.
                    if (!usernameField.getText().toString().isEmpty() && !passwordField.getText().toString().isEmpty()) {
                        login(usernameField.getText().toString(), passwordField.getText().toString(),businessName);
                        Prefs.setBusinessName(context,businessName);
                        hideKeyboard(this);
                    }else{
                        showSnackbar("Kindly provide username and password");
                    }
                }
        );


    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.login_menu, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_about) {
            // Handled here and reported as consumed, so the superclass never sees this item.
            startActivity(new Intent(context, AboutApp.class));
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public void openPasswordReset(){
        startActivity(new Intent(context, PasswordResetRequestActivity.class));
    }


}
