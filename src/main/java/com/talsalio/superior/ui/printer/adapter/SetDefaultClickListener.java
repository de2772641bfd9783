/*
 * Set default button of the edit dialog: it launches SetDefaultPrinterCoroutine in GlobalScope for
 * the chosen printer, then dismisses the dialog.
 */
package com.talsalio.superior.ui.printer.adapter;

import android.app.Dialog;
import android.view.View;

import com.talsalio.superior.models.Printer;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import kotlin.coroutines.EmptyCoroutineContext;

final class SetDefaultClickListener implements View.OnClickListener {
    final PrinterAdapter adapter;
    final Printer printer;
    final Dialog dialog;

    SetDefaultClickListener(PrinterAdapter adapter, Printer printer, Dialog dialog) {
        this.adapter = adapter;
        this.printer = printer;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // launch with CoroutineStart.DEFAULT schedules the coroutine and returns at once, so the
        // dialog closes without waiting for the result.
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new SetDefaultPrinterCoroutine(this).invoke(cont));
        dialog.dismiss();
    }
}
