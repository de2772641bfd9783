/*
 * Dismisses the Dialog supplied at construction every time the attached view receives a click.
 */
package com.talsalio.superior.ui.products;

import android.app.Dialog;
import android.view.View;

final class DismissDialogClickListener implements View.OnClickListener
{
    final Dialog dialog;
    DismissDialogClickListener(Dialog dialog)
    {
        this.dialog = dialog;
    }
    @Override
    public final void onClick(View view)
    {
        dialog.dismiss();
    }
}
