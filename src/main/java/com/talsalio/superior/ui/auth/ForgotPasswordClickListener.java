/*
 * Click handler that only forwards the click to Login, which builds and shows the forgot-password
 * dialog.
 */
package com.talsalio.superior.ui.auth;

import android.view.View;

class ForgotPasswordClickListener implements View.OnClickListener {
    final Login login;

    ForgotPasswordClickListener(Login login) {
        this.login = login;
    }

    @Override
    public void onClick(View view) {

        login.showForgotPasswordDialog();

    }
}
