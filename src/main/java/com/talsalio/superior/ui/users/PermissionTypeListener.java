/*
 * Radio-group listener on the add-user screen that turns the chosen user type into item and report
 * permission masks, stored as decimal strings. Admin takes both codes from string resources and
 * calls setEnabled(true). Cashier and shop manager get fixed item masks, a report mask of "0", and
 * setEnabled(false). Custom sets both masks to "0" and opens the permissions dialog.
 */
package com.talsalio.superior.ui.users;

import android.view.View;
import android.widget.RadioGroup;

import com.talsalio.superior.R;

final class PermissionTypeListener implements RadioGroup.OnCheckedChangeListener {
    final AddUserActivity activity;

    PermissionTypeListener(AddUserActivity addUserActivity) {
        this.activity = addUserActivity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        String noReportPermissions = "0";
        switch (checkedId) {
            case R.id.radio_type_admin:
                this.activity.setEnabled(true);
                this.activity.setItemsPermissions(this.activity.getString(R.string.user_super_admin_permission_code));
                this.activity.setReportsPermissions(this.activity.getString(R.string.user_super_admin_report_permission_code));
                break;
            case R.id.radio_type_cashier:
                this.activity.setEnabled(false);
                // Predefined item permission mask for a cashier
                this.activity.setItemsPermissions("68248240823203");
                this.activity.setReportsPermissions(noReportPermissions);
                break;
            case R.id.radio_type_custom:
                // Both masks start at "0", so the custom type grants nothing until the dialog's
                // save writes new values; setEnabled keeps its earlier state.
                this.activity.setItemsPermissions("0");
                this.activity.setReportsPermissions("0");
                this.activity.showPermissionsDialog();
                break;
            case R.id.radio_type_shop_manager:
                this.activity.setEnabled(false);
                // Predefined item permission mask for a shop manager
                this.activity.setItemsPermissions("68575195208611");
                this.activity.setReportsPermissions(noReportPermissions);
                break;
        }
        // This runs for every id, including one that matches no case, which leaves both masks
        // unchanged.
        this.activity.getViewPermissionButton().setVisibility(View.VISIBLE);
    }
}
