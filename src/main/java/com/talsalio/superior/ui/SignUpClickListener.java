/*
 * Opens SignUpActivity from the AboutApp screen on click, passing an empty string under the url
 * extra.
 */
package com.talsalio.superior.ui;

import android.content.Intent;
import android.view.View;

import com.talsalio.superior.ui.auth.SignUpActivity;

class SignUpClickListener implements View.OnClickListener {
    final AboutApp aboutApp;
    SignUpClickListener(AboutApp aboutApp) {
        this.aboutApp = aboutApp;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(aboutApp, SignUpActivity.class);
        intent.putExtra("url", "");
        aboutApp.startActivity(intent);
    }
}
