/*
 * Main-looper handler for Login: on any message it dismisses Login's spinner and, when Login has a
 * status message, shows it both as a toast and as a snackbar.
 */
package com.talsalio.superior.ui.auth;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

class LoginHandler extends Handler {
    final Login login;

    LoginHandler(Login login, Looper looper) {
        super(looper);
        this.login = login;
    }

    @Override
    public void handleMessage(Message msg) {
        login.progressDialog.dismiss();
        super.handleMessage(msg);
        if (login.statusMessage != null) {
            Toast.makeText(login, "" + login.statusMessage, Toast.LENGTH_SHORT).show();
            login.showSnackbar(login.statusMessage);
        }
    }
}
