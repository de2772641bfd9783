/*
 * Click handler that opens the AboutApp screen, using the Login activity it was built with as both
 * the intent context and the launcher.
 */
package com.talsalio.superior.ui.auth;

import android.content.Intent;
import android.view.View;

import com.talsalio.superior.ui.AboutApp;

class AboutClickListener implements View.OnClickListener {
    final Login login;

    AboutClickListener(Login login) {
        this.login = login;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(login, AboutApp.class);
        login.startActivity(intent);
    }
}
