/*
 * Dialog button handler that replaces the AlertActivity's content with a single row holding a sync
 * icon, waiting text and a spinner. When the device is online, it subscribes a SyncResultObserver
 * to the SyncManager status stream. That observer later toasts the outcome and finishes the
 * activity. When offline, the no-internet alert is shown and no subscription is made.
 */
package com.talsalio.superior.ui.other;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talsalio.superior.R;
import com.talsalio.superior.utils.NetworkUtils;
import com.talsalio.superior.utils.SyncManager;

class SyncStartListener implements DialogInterface.OnClickListener {
    final AlertActivity activity;

    SyncStartListener(AlertActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        LinearLayout linearLayout = new LinearLayout(activity.getApplicationContext());
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        ProgressBar mProgress = new ProgressBar(activity, null,

                android.R.attr.progressBarStyleSmall);
        mProgress.setIndeterminate(true);
        mProgress.setVisibility(View.VISIBLE);
        mProgress.setPadding(5, 5, 5, 10);


        // Zero width with weight 1 means the spinner, like the icon, takes only a share of
        // leftover space. The text also has weight 1, so the leftover row width is split three
        // ways.
        mProgress.setLayoutParams(new LinearLayout.LayoutParams(0,
                100, 1.0f));


        TextView TVLoadingSync = new TextView(activity.getApplicationContext());

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);

        params.setMargins(20, 0, 10, 50);

        TVLoadingSync.setLayoutParams(params);
        TVLoadingSync.setText("Synchronizing your sales data.\nKindly wait ...");
        TVLoadingSync.setPadding(5, 5, 5, 30);


        ImageView img = new ImageView(activity.getApplicationContext());
        img.setLayoutParams(new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));

        img.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_sync_black_24dp));

        linearLayout.addView(img);


        linearLayout.addView(TVLoadingSync);
        linearLayout.addView(mProgress);

        // The progress row is set before the network check, so it stays as the content even when
        // the no-internet alert appears.
        activity.setContentView(linearLayout);
        if (!NetworkUtils.isOnline(activity.getApplicationContext())) {
            activity.showNoInternetAlert();
            return;
        }
        activity.showToast("Synchronizing your Vidduka App Sales ");

        SyncManager mSyncManager = SyncManager.getInstance(activity.getApplicationContext());
        // This call does not finish the activity itself; SyncResultObserver does that on the first
        // result or on an error.
        mSyncManager.observeStatus().subscribe(new SyncResultObserver(this));

    }
}
