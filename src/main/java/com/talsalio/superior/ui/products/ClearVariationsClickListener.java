/*
 * Closes the given dialog, then empties the edit activity's list of variant names, which
 * SaveChipVariationsClickListener fills.
 */
package com.talsalio.superior.ui.products;

import android.app.Dialog;
import android.view.View;

final class ClearVariationsClickListener implements View.OnClickListener {
    ClearVariationsClickListener(EditProductsActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    final EditProductsActivity activity;
    final Dialog dialog;

    public final void onClick(View v) {
        dialog.dismiss();
        activity.getVariantNames().clear();
    }
}
