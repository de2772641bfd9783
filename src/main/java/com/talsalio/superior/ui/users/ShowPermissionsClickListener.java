/*
 * Click handler that opens the permissions dialog on the add-user screen through
 * showPermissionsDialog, the same call the custom user type makes.
 */
package com.talsalio.superior.ui.users;

import android.view.View;

final class ShowPermissionsClickListener implements View.OnClickListener {
    final AddUserActivity activity;

    ShowPermissionsClickListener(AddUserActivity addUserActivity) {
        this.activity = addUserActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.showPermissionsDialog();
    }
}
