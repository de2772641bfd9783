/*
 * Click handler for the users tile of Manage: each tap starts ListUsersActivity with the purpose
 * extra set to view.
 */
package com.talsalio.superior.ui.other;

import android.content.Intent;
import android.view.View;

import com.talsalio.superior.ui.users.ListUsersActivity;

/**
 * Manage tile: Opens the user list.
 */
class ManageUsersClickListener implements View.OnClickListener {
    final Manage activity;

    ManageUsersClickListener(Manage activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, ListUsersActivity.class);
        // Extras are looked up by key, so this key must match the one the list screen reads.
        intent.putExtra("purpose", "view");
        activity.startActivity(intent);
    }
}
