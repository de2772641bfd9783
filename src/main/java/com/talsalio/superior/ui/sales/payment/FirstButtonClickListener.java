/*
 * Toggles the activity's expandable items section, passing the clicked view and that section to
 * toggleExpandable.
 */
package com.talsalio.superior.ui.sales.payment;

import android.view.View;

final class FirstButtonClickListener implements View.OnClickListener {
    final AddExtrasToReceiptActivity activity;

    FirstButtonClickListener(AddExtrasToReceiptActivity addExtrasToReceiptActivity) {
        this.activity = addExtrasToReceiptActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.toggleExpandable(view, this.activity.getLyt_expand_items());
    }
}
