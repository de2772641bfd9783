/*
 * Handles the end of a remote config fetch. On success it activates the fetched values and then
 * checks the app version; on failure it only logs.
 */
package com.talsalio.superior.ui;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

class RemoteConfigCompleteListener implements OnCompleteListener<Void> {
    final MainActivityDash dashActivity;
    RemoteConfigCompleteListener(MainActivityDash dashActivity) {
        this.dashActivity = dashActivity;
    }

    @Override
    public void onComplete(Task<Void> task) {
        Log.e("Firebase", "Oncomplete");

        if (task.isSuccessful()) {
            Log.e("Firebase", "Remote config fetched successfully: ");
            // Activation comes first, so checkAppVersion reads the newly fetched values rather
            // than the previously active ones.
            dashActivity.remoteConfig.activateFetched();

            dashActivity.checkAppVersion();

        } else {
            Log.e("Firebase", "Failed Remote config fetched Unsuccessfully: ");

        }
    }
}
