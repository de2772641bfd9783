/*
 * Save button of the edit dialog: it launches SavePrinterNameCoroutine in GlobalScope to store the
 * printer's new name, then dismisses the dialog.
 */
package com.talsalio.superior.ui.printer.adapter;

import android.app.Dialog;
import android.view.View;

import com.talsalio.superior.models.Printer;

import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import kotlin.coroutines.EmptyCoroutineContext;

final class SaveClickListener implements View.OnClickListener {
    final PrinterAdapter adapter;
    /**
     * Holds the dialog's name EditText, so the coroutine can read the text typed into it.
     */
    final Ref.ObjectRef nameRef;
    final Printer printer;
    final Dialog dialog;

    SaveClickListener(PrinterAdapter adapter, Ref.ObjectRef nameRef, Printer printer, Dialog dialog) {
        this.adapter = adapter;
        this.nameRef = nameRef;
        this.printer = printer;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The launch does not wait, so dismiss runs right away while the save may still be in
        // progress; GlobalScope keeps the work going after the dialog closes.
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new SavePrinterNameCoroutine(this).invoke(cont));
        dialog.dismiss();
    }
}
