/*
 * Dismisses the Dialog given at construction on every click of the attached view, and holds no
 * other state.
 */
package com.talsalio.superior.ui.products;

import android.app.Dialog;
import android.view.View;

final class CancelDialogClickListener implements View.OnClickListener
{
    final Dialog dialog;

    CancelDialogClickListener(Dialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view)
    {
        dialog.dismiss();
    }
}
