/*
 * Click handler that starts BusinessProfile from the Manage activity it was built with; the intent
 * carries no extras.
 */
package com.talsalio.superior.ui.other;

import android.content.Intent;
import android.view.View;

/**
 * Manage tile: Opens the business profile.
 */
class ManageProfileClickListener implements View.OnClickListener {
    final Manage activity;

    ManageProfileClickListener(Manage activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, BusinessProfile.class);
        activity.startActivity(intent);
    }
}
