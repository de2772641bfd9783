/*
 * Click handler that closes the given dialog and then finishes the activity, so the button leaves
 * the cash drawer screen entirely.
 */
package com.talsalio.superior.ui.cashdrawer;

import android.app.Dialog;
import android.view.View;

final class DismissAndFinishListener implements View.OnClickListener {
    final CashDrawerActivity activity;
    final Dialog dialog;

    DismissAndFinishListener(CashDrawerActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        this.activity.finish();
    }
}
