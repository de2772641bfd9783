/*
 * Click handler that starts ListLocationsActivity from Manage, passing a heading and a flag so the
 * list opens for managing rather than picking.
 */
package com.talsalio.superior.ui.other;

import android.content.Intent;
import android.view.View;

import com.talsalio.superior.ui.shoplocations.ListLocationsActivity;

/**
 * Manage tile: Opens the shops and stores in manage mode.
 */
class ManageLocationsClickListener implements View.OnClickListener {
    final Manage activity;

    ManageLocationsClickListener(Manage activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, ListLocationsActivity.class);
        intent.putExtra("title", "Shops / Store");
        // Extras are looked up by key, so these key strings must match the ones
        // ListLocationsActivity reads.
        intent.putExtra("manage", true);
        activity.startActivity(intent);
    }
}
