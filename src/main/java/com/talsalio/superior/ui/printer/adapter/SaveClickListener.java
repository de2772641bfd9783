package com.talsalio.superior.ui.printer.adapter;

import android.app.Dialog;
import android.view.View;

import com.talsalio.superior.models.Printer;

import f.f.b.q;

import kotlinx.coroutines.P;

final class SaveClickListener implements View.OnClickListener {
    final PrinterAdapter adapter;
    /**
     * Holds the name field, so the edited text is read when Save is pressed, not when the dialog
     * opened.
     */
    final q nameRef;
    final Printer printer;
    final Dialog dialog;

    SaveClickListener(PrinterAdapter adapter, q nameRef, Printer printer, Dialog dialog) {
        this.adapter = adapter;
        this.nameRef = nameRef;
        this.printer = printer;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The dialog closes straight after the call, without waiting on any result.
        kotlinx.coroutines.c_2.a(P.a, null, null, new SavePrinterNameCoroutine(this, null), 3, null);
        dialog.dismiss();
    }
}
