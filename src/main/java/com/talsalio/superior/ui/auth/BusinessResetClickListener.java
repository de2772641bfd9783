package com.talsalio.superior.ui.auth;

import android.content.Intent;
import android.view.View;

import com.talsalio.superior.ui.auth.passwordreset.PasswordResetRequestActivity;
import com.talsalio.superior.utils.Prefs;

/**
 * Save button of Login's forgot-password dialog: keeps the business short name entered there and
 * goes on to the password reset screen.
 */
class BusinessResetClickListener implements View.OnClickListener {
    final Login login;

    BusinessResetClickListener(Login login) {
        this.login = login;
    }

    @Override
    public void onClick(View view) {
        String name = login.dialogNameField.getText().toString().replaceAll("\\s+", "");
        if (name.isEmpty()) {
            login.dialogNameField.setError("Provide your business short name");
            return;
        }
        Prefs.setBusinessName(login, name);
        login.forgotPasswordDialog.dismiss();
        login.startActivity(new Intent(login, PasswordResetRequestActivity.class));
    }
}
