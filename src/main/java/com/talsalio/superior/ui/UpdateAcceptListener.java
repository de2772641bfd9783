package com.talsalio.superior.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Accept on the update dialog: opens the app's store page so the newer version can be installed.
 * Without a store app the page opens in a browser.
 */
class UpdateAcceptListener implements View.OnClickListener {
    final MainActivityDash dashActivity;

    UpdateAcceptListener(MainActivityDash dashActivity) {
        this.dashActivity = dashActivity;
    }

    @Override
    public void onClick(View view) {
        String packageName = dashActivity.getPackageName();
        try {
            dashActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            dashActivity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
