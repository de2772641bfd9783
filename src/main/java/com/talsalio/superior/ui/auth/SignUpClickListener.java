/*
 * Handles a sign-up tap by launching LoadWebActivity from the Login screen with a "url" extra.
 */
package com.talsalio.superior.ui.auth;

import android.content.Intent;
import android.view.View;

class SignUpClickListener implements View.OnClickListener {
    final Login login;

    SignUpClickListener(Login login) {
        this.login = login;
    }

    @Override
    public void onClick(View view) {
       // The held Login supplies the Context for the Intent and also starts it.
       Intent intent = new Intent(login, LoadWebActivity.class);
        intent.putExtra("url", "");
        login.startActivity(intent);

    }
}
