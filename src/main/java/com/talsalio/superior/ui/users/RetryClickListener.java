/*
 * Retry button handler for the user list: if the button text contains "EXIT" (case-sensitive), the
 * screen closes; any other text reloads the users.
 */
package com.talsalio.superior.ui.users;

import android.view.View;

final class RetryClickListener implements View.OnClickListener {
    final ListUsersActivity activity;

    RetryClickListener(ListUsersActivity listUsersActivity) {
        this.activity = listUsersActivity;
    }

    @Override
    public final void onClick(View view) {
        CharSequence text = this.activity.getBtnRetry().getText();
        // UserFetchCallback sets this text to "EXIT" when a response has code 401.
        if (kotlin.text.StringsKt.contains(text, "EXIT", false)) {
            this.activity.finish();
        } else {
            this.activity.loadUsers();
        }
    }
}
