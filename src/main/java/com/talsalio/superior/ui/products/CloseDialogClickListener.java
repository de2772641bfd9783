/*
 * Closes the Dialog held since construction whenever the attached view is clicked, with no other
 * side effect.
 */
package com.talsalio.superior.ui.products;

import android.app.Dialog;
import android.view.View;

final class CloseDialogClickListener implements View.OnClickListener
{
    final Dialog dialog;

    CloseDialogClickListener(Dialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view)
    {
        dialog.dismiss();
    }
}
