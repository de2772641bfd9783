/*
 * Logs a failed remote config fetch, including the exception's text, under the Firebase log tag.
 */
package com.talsalio.superior.ui;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

class RemoteConfigFailureListener implements OnFailureListener {
    final MainActivityDash dashActivity;
    RemoteConfigFailureListener(MainActivityDash dashActivity) {
        this.dashActivity = dashActivity;
    }
    @Override
    public void onFailure(Exception e) {
        Log.e("Firebase", "Failure : " + e);
    }
}
