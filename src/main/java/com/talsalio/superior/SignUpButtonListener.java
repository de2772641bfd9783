package com.talsalio.superior;

import android.content.Intent;
import android.view.View;

import com.talsalio.superior.ui.auth.SignUpActivity;

class SignUpButtonListener implements View.OnClickListener {

    /**
     * Holds the launching activity; its context field is set in onCreate before this listener is
     * attached.
     */
    final StartActivity activity;

    /**
     * Sign up Button listener
     *
     * @param startActivity Launching activity
     */
    SignUpButtonListener(final StartActivity startActivity) {
        activity = startActivity;
    }

    @Override
    public void onClick(final View view) {
        // Launching the sign up activity
        activity.startActivity(new Intent(activity.context, SignUpActivity.class));
        // Called right after startActivity so the custom animations apply to this transition.
        activity.overridePendingTransition(R.anim.slide_out, R.anim.slide_in);
    }
}
