/*
 * Click handler that calls saveUser on the add-user screen; nothing from the clicked view is
 * passed on.
 */
package com.talsalio.superior.ui.users;

import android.view.View;

final class ShowDialogClickListener implements View.OnClickListener {
    final AddUserActivity activity;

    ShowDialogClickListener(AddUserActivity addUserActivity) {
        this.activity = addUserActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.saveUser();
    }
}
