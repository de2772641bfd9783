/*
 * Dismisses the given snackbar when the bound view is clicked; the activity reference is only
 * stored.
 */
package com.talsalio.superior.ui;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

class SnackbarDismissListener implements View.OnClickListener {
    final MainActivityDash dashActivity;
    final Snackbar snackbar;

    SnackbarDismissListener(MainActivityDash dashActivity, Snackbar snackbar) {
        this.dashActivity = dashActivity;
        this.snackbar = snackbar;
    }

    @Override
    public void onClick(View view) {
        snackbar.dismiss();
    }
}
