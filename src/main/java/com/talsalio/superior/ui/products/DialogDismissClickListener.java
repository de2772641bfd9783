/*
 * Calls dismiss on the stored Dialog for each click of the attached view; the listener keeps no
 * other state.
 */
package com.talsalio.superior.ui.products;

import android.app.Dialog;
import android.view.View;

final class DialogDismissClickListener implements View.OnClickListener
{
    final Dialog dialog;

    DialogDismissClickListener(Dialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view)
    {
        dialog.dismiss();

    }
}
