/*
 * Reads Login's three fields, saves them to Prefs and, only when the device is connected, sends
 * the token request through Login.login.
 */
package com.talsalio.superior.ui.auth;

import android.view.View;

import com.talsalio.superior.utils.NetworkUtils;
import com.talsalio.superior.utils.Prefs;

class LoginClickListener implements View.OnClickListener {
    final Login login;

    LoginClickListener(Login login) {
        this.login = login;
    }

    @Override
    public void onClick(View view) {
        login.hideKeyboard(login);
        String username = login.usernameField.getText().toString();
        String password = login.passwordField.getText().toString();
        String businessName = login.businessNameField.getText().toString();
        // Whitespace-only text counts as filled in. The values are saved before the connectivity
        // check, so they are kept even when the device is offline.
        if (!username.isEmpty() && !password.isEmpty() && !businessName.isEmpty()) {
            // All whitespace is removed first, so "My Shop" is saved as "MyShop".
            Prefs.setBusinessName(login, businessName.replaceAll("\\s+", ""));
            Prefs.setUsername(login, username);
            Prefs.setAccessCode(login, password);
            if (NetworkUtils.isConnected(login)) {
                login.login(username, password);
            } else {
                login.showSnackbar("You are not connected to Internet.Please enable your Internet connection!!");
            }

        } else {
            login.showSnackbar("Business shortname,Username and Password must be provided");

        }
    }
}
