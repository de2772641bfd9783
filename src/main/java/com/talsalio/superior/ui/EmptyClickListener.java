/*
 * A click listener for AboutApp views whose onClick has no body, so clicks have no effect.
 */
package com.talsalio.superior.ui;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
    final AboutApp aboutApp;
    EmptyClickListener(AboutApp aboutApp) {
        this.aboutApp = aboutApp;
    }

    @Override
    public void onClick(View view) {

    }
}
