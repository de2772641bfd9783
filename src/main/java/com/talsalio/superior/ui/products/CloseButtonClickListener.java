/*
 * Each click on the attached view calls dismiss on the Dialog passed to the constructor, and
 * nothing else.
 */
package com.talsalio.superior.ui.products;

import android.app.Dialog;
import android.view.View;

final class CloseButtonClickListener implements View.OnClickListener
{
    final Dialog dialog;

    CloseButtonClickListener(Dialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view)
    {
        dialog.dismiss();
    }
}
