/*
 * Closes the dialog and then empties the activity's variant-name list, so names chosen earlier are
 * discarded.
 */
package com.talsalio.superior.ui.products;

import android.app.Dialog;
import android.view.View;

import java.util.List;

final class ClearVariationsListener implements View.OnClickListener {
    final NewBasicProductActivity activity;
    final Dialog dialog;

    ClearVariationsListener(NewBasicProductActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override public final void onClick(View v) {
        dialog.dismiss();
        List<String> variantNames = activity.getVariantNames();
        // Only the name list is cleared here; the activity's variant items are left as they are.
        variantNames.clear();
    }
}
