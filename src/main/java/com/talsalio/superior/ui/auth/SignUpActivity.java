/*
 * Sign-up screen that validates the form and registers a new business. The button passes the field
 * texts to validateAndRegister, which checks them in a fixed order and stops at the first problem.
 * Only when all checks pass does registerBusiness show a non-cancelable spinner, split the full
 * name into first and last name and send the request. The reply goes to SignUpCallback together
 * with the business name. A welcome dialog is shown whenever the screen is created, subject to its
 * not-show-again option.
 */
package com.talsalio.superior.ui.auth;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.yarolegovich.lovelydialog.LovelyInfoDialog;

import com.google.android.material.snackbar.Snackbar;
import com.talsalio.superior.R;
import com.talsalio.superior.api.RetrofitProvider;
import com.talsalio.superior.api.SuperiorApi;
import com.talsalio.superior.models.BusinessReg;
import com.talsalio.superior.models.NewBusiness;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SignUpActivity extends AppCompatActivity {
    private TextView signUpButton;
    EditText firstNameField;
    EditText lastNameField;
    EditText fullNameField;
    EditText phoneField;
    EditText emailField;
    EditText businessNameField;
    EditText passwordField;
    EditText confirmPasswordField;
    Context context;
    String signUpTitle = "SIGN UP";
    ProgressDialog progressDialog;

    /**
     * The spinner text reads firstNameField and businessNameField rather than the arguments.
     */
    private void registerBusiness(String fullName, String phone, String email, String businessName, String password) {

        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Registering " + businessNameField.getText().toString() + ".Dear " + firstNameField.getText().toString() + " Kindly wait..");
        progressDialog.show();
        // isValidFullName allows exactly one space between two word runs, so the split always
        // yields two parts: "Jane Doe" gives "Jane" and "Doe".
        String[] nameParts = fullName.split("\\s+");

        SuperiorApi apiService = RetrofitProvider.getClient(context).create(SuperiorApi.class);
        apiService.registerBusiness(new NewBusiness(new BusinessReg(businessName, email, phone),
                nameParts[0], nameParts[1], password))
                .enqueue(new SignUpCallback(this,businessName));


    }

    /**
     * TextUtils.isEmpty also covers null, so the pattern is only checked on non-empty text.
     */
    private static boolean isValidEmail(CharSequence target) {
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    /**
     * Checks run in this order: full name, email, phone, business name, password. An empty field
     * falls through to the single setError at the end; a bad format sets its own error, shows a
     * snackbar and returns at once. For example, an empty email with a valid name marks only the
     * email field.
     */
    private void validateAndRegister(String fullName, String phone, String email, String password, String businessName) {
        EditText invalidEdibox;
        String message;
        if (isNotEmpty(fullName)) {
            if (isValidFullName(fullName)) {
                if (isNotEmpty(email)) {
                    if (isValidEmail(email)) {
                        if (isNotEmpty(phone)) {
                            if (isValidPhone(phone)) {
                                    if (isNotEmpty(businessName)) {
                                        if (isNotEmpty(password)) {
                                            registerBusiness(fullName, phone, email, businessName, password);
                                            return;
                                        } else {
                                            invalidEdibox = passwordField;
                                            message = "Provide a secure password";
                                        }
                                    } else {
                                        invalidEdibox = businessNameField;
                                        message = "Provide name of your business";
                                    }
                            } else {
                                phoneField.setError("Invalid Phone Number");
                                showSnackbar("Invalid Phone Number.10 Characters 07XX or 01XX");
                                return;
                            }

                        } else {
                            invalidEdibox = phoneField;
                            message = "Provide your phone";
                        }

                    } else {
                        emailField.setError("Invalid Email Address");
                        showSnackbar("Invalid Email Address.");
                        return;
                    }

                } else {
                    invalidEdibox = emailField;
                    message = "Provide your email address";
                }

            } else {
                fullNameField.setError("Invalid Full Name");
                showSnackbar("Invalid Full Name.Should be in the Format Jane Doe");
                return;
            }
        } else {
            invalidEdibox = fullNameField;
            message = "Provide your Full Name";
        }

        // Reached only by the empty-field branches, each of which assigns both invalidEdibox and
        // message.
        invalidEdibox.setError(message);
    }

    private boolean isValidFullName(String txt) {
        // Exactly two runs of letters, digits or underscores joined by one space: "Jane Doe"
        // passes, while "Jane Mary Doe", "Jane  Doe" with two spaces and "Mary-Jane Doe" fail.
        String regx = "\\w+ \\w+";
        Pattern pattern = Pattern.compile(regx);
        Matcher matcher = pattern.matcher(txt);
        return matcher.matches();
    }

    /**
     * Whitespace-only text counts as not empty.
     */
    private boolean isNotEmpty(String text) {

        return !text.isEmpty();
    }

    /**
     * For example, "0712345678" passes, "0812345678" fails on its second character and "071234567"
     * fails on length.
     */
    private boolean isValidPhone(String phone) {
        // valid when the second character is 7 or 1 and the number has ten characters
        if (phone.length() < 2) {
            return false;
        }
        String s = Character.toString(phone.toCharArray()[1]);
        return ((s.matches("7") || s.matches("1")) && phone.length() == 10);
    }

    /**
     * Uses context, so it works only after onCreate has run.
     */
    final void showToast(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Built with context, so onCreate must assign context before calling this, as it does.
     */
    private void showWelcomeDialog() {
        LovelyInfoDialog builder = new LovelyInfoDialog(context);
        builder.setTopColorRes(R.color.colorPrimary);
        builder.setIcon(R.drawable.ic_info_black_24dp);
        builder.setNotShowAgainOptionEnabled(10);
        builder.setNotShowAgainOptionChecked(true);
        builder.setTitle("Sign Up");
        builder.setMessage("Welcome to Shopdesk.To get started.Kindly signup by providing.\n1.First Name, Last Name\n2.Your phone number and email address\n3.Finally set your secure password.\nHurray! You will be started.");
        builder.show();
    }

    public void showSnackbar(String message) {
        Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup);
        context = this;
        firstNameField = findViewById(R.id.first_name);
        lastNameField = findViewById(R.id.last_name);
        confirmPasswordField = findViewById(R.id.password_confirm);
        fullNameField = findViewById(R.id.et_full_name);
        phoneField = findViewById(R.id.et_phone_number);
        passwordField = findViewById(R.id.et_password);
        emailField = findViewById(R.id.et_email);
        businessNameField = findViewById(R.id.et_business_name);

        signUpButton = findViewById(R.id.sign_up);

        // Field texts are read at click time, so the latest input is validated.
        signUpButton.setOnClickListener((view -> {
            validateAndRegister(fullNameField.getText().toString(), phoneField.getText().toString(),
                    emailField.getText().toString(), passwordField.getText().toString(),
                    businessNameField.getText().toString());
        }));
        showWelcomeDialog();
        // Created last, but clicks only arrive after onCreate returns, so registerBusiness always
        // finds it.
        progressDialog = new ProgressDialog(context, R.style.Theme_AppCompat_DayNight_Dialog_Alert);
    }
}
