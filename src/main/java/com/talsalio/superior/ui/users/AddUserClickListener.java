/*
 * Click handler for the user list screen that starts the add-user screen with a new Intent,
 * leaving the list activity open beneath it.
 */
package com.talsalio.superior.ui.users;

import android.content.Intent;
import android.view.View;

final class AddUserClickListener implements View.OnClickListener {
    final ListUsersActivity activity;

    AddUserClickListener(ListUsersActivity listUsersActivity) {
        this.activity = listUsersActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.startActivity(new Intent(this.activity, AddUserActivity.class));
    }
}
