/*
 * Click handler that only dismisses the dialog given to its constructor, whichever view it is
 * attached to.
 */
package com.talsalio.superior.ui.products;

import android.app.Dialog;
import android.view.View;

final class DialogDismissListener implements View.OnClickListener {
    final Dialog dialog;

    DialogDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
