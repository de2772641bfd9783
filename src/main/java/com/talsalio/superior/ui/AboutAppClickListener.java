/*
 * Forwards each click on the bound view to the owning AboutApp screen by calling its handleClick.
 */
package com.talsalio.superior.ui;

import android.view.View;

class AboutAppClickListener implements View.OnClickListener {
    final AboutApp aboutApp;
    AboutAppClickListener(AboutApp aboutApp) {
        this.aboutApp = aboutApp;
    }

    @Override
    public void onClick(View view) {
        aboutApp.handleClick();
    }
}
