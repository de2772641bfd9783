/*
 * Phone verification screen. Continue sends the typed code with the stored token and hands the
 * reply to ConfirmationCallback. Resend asks the server for a new code and hands the reply to
 * ResendCodeCallback. Both read the token through a new TokenProvider on each call, and both need
 * context, which onCreate sets before wiring the buttons.
 */
package com.talsalio.superior.ui.auth;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.talsalio.superior.R;
import com.talsalio.superior.api.RetrofitProvider;
import com.talsalio.superior.api.SuperiorApi;
import com.talsalio.superior.models.CodeConfirmation;
import com.talsalio.superior.utils.TokenProvider;

public class VerifyPhoneActivity extends AppCompatActivity {
    private EditText codeField;
    private Button continueButton, resendButton;
    /**
     * Shown by verifyCode and not dismissed anywhere in this class, so the reply handling has to
     * close it.
     */
    ProgressDialog progressDialog;
    Context context;
    private void showToast(String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    private void verifyCode() {
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Verifying. Kindly wait..");
        progressDialog.show();

        SuperiorApi apiService = RetrofitProvider.getClient(context).create(SuperiorApi.class);
        // The code is sent as an int, so leading zeros are dropped: "0123" is sent as 123.
        apiService.confirmBusiness(new TokenProvider().getToken(context),
                new CodeConfirmation(Integer.parseInt(codeField.getText().toString())))
                .enqueue(new ConfirmationCallback(this));
    }

    private void resendCode() {

        SuperiorApi apiService = RetrofitProvider.getClient(context).create(SuperiorApi.class);
        // Unlike verifyCode, this shows no spinner, so resend can be pressed again while a request
        // is pending.
        apiService.resendConfirmationCode(new TokenProvider().getToken(context))
                .enqueue(new ResendCodeCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_phone);
        context = this;
        getSupportActionBar().setTitle("Verification");

        codeField = findViewById(R.id.verification_code);

        continueButton = findViewById(R.id.btn_continue);
        resendButton=findViewById(R.id.btn_resend);

        progressDialog = new ProgressDialog(context, R.style.Theme_AppCompat_DayNight_Dialog_Alert);

        resendButton.setOnClickListener((e)->{
            resendCode();
        });

        continueButton.setOnClickListener((e)->{
        // An empty code never reaches the server; the field shows an error instead.
        if (!codeField.getText().toString().isEmpty()) {
            verifyCode();
            }else{
                  codeField.setError("Kindly enter the code send to you");
            }
        });


    }
}
