/*
 * Click handler for the customers tile of Manage: each tap starts LoadFragment with the
 * FragmentToOpen extra set to customersFragment.
 */
package com.talsalio.superior.ui.other;

import android.content.Intent;
import android.view.View;

/**
 * Manage tile: Opens the customer list in LoadFragment.
 */
class ManageCustomersClickListener implements View.OnClickListener {
    final Manage activity;

    ManageCustomersClickListener(Manage activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, LoadFragment.class);
        // LoadFragment chooses what to host from this string, so it must match the value that
        // screen checks.
        intent.putExtra("FragmentToOpen", "customersFragment");
        activity.startActivity(intent);
    }
}
