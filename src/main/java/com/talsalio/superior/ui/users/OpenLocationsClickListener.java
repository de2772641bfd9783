/*
 * Click handler on the add-user screen that opens the location list with startActivityForResult,
 * so that screen can send a result back.
 */
package com.talsalio.superior.ui.users;

import android.content.Intent;
import android.view.View;

import com.talsalio.superior.ui.shoplocations.ListLocationsActivity;

final class OpenLocationsClickListener implements View.OnClickListener {
    final AddUserActivity activity;

    OpenLocationsClickListener(AddUserActivity addUserActivity) {
        this.activity = addUserActivity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.activity, ListLocationsActivity.class);
        // Android passes this request code back to the calling activity together with the result.
        this.activity.startActivityForResult(intent, this.activity.getRequestCode());
    }
}
