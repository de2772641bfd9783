/*
 * Hosts alert dialogs chosen by the extras it was started with. With no extras it shows a
 * no-internet dialog. With an alert_type containing "sync" it shows a dialog offering to
 * synchronize the given number of unsynchronized sales. Each button is handled by a separate
 * listener class.
 */
package com.talsalio.superior.ui.other;

import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.talsalio.superior.R;

public class AlertActivity extends AppCompatActivity {


    private void showSyncAlert(String count){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Because the dialog is not cancelable, it closes only through one of its three buttons.
        builder.setTitle("Sync Notification")
                .setIcon(R.drawable.ic_sync_black_24dp)
                .setMessage("Your have " + count + " unsynchronized sale record(s). Do you want to Synchronize now?")
                .setCancelable(false)
                .setNegativeButton("Later",new AlertDismissListener(this))
                .setNeutralButton("View", new AlertViewUnsyncListener(this))
                .setPositiveButton("Yes",new SyncStartListener(this))
                .show();
    }
    final void showToast(String message) {
        Toast.makeText(this.getApplicationContext(), message, Toast.LENGTH_LONG).show();
    }

    final void showNoInternetAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // This dialog is also not cancelable, so the user must choose Later or Retry.
        builder.setTitle("Vidduka App: No Internet").setIcon(R.drawable.ic_cloud_off_black_24dp).setMessage("Your have no active Internet Connection to synchronize your sales.Kindy connect and retry .").setCancelable(false).setNegativeButton("Later", new AlertCloseListener(this)).setPositiveButton("Retry", new AlertSyncClickListener(this)).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitle("");
        super.onCreate(savedInstanceState);
        // Dialogs are shown only on a fresh start, not when the activity is recreated from saved
        // state.
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            if(extras == null) {
                showNoInternetAlert();
            }else {
                // Any alert_type that does not contain "sync" shows no dialog at all.
                if(extras.getString("alert_type").contains("sync")){
                    showSyncAlert(extras.getString("unsync_count"));
                }
            }
        }
    }
}
