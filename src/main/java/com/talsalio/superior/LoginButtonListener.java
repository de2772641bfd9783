/*
 * Click handler that opens the login screen from the start screen, using the launching activity
 * both to supply the Intent's context and to apply the slide transition.
 */
package com.talsalio.superior;

import android.content.Intent;
import android.view.View;

import com.talsalio.superior.ui.auth.NewLoginActivity;

class LoginButtonListener implements View.OnClickListener {

    final StartActivity activity;

    /**
     * Login Button listener
     *
     * @param startActivity Launching activity
     */
    LoginButtonListener(final StartActivity startActivity) {
        activity = startActivity;
    }

    @Override
    public void onClick(final View view) {
        // Launching the login activity
        activity.startActivity(new Intent(activity.context, NewLoginActivity.class));
        // Called right after startActivity so the slide animations apply to this screen change.
        activity.overridePendingTransition(R.anim.slide_out, R.anim.slide_in);
    }
}
