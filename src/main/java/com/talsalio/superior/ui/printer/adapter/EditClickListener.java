/*
 * Row click handler that opens the edit dialog for the printer at the captured adapter position,
 * reading that printer from the adapter's current list at click time.
 */
package com.talsalio.superior.ui.printer.adapter;

import android.view.View;

import com.talsalio.superior.models.Printer;

final class EditClickListener implements View.OnClickListener {
    final PrinterAdapter adapter;
    final int position;

    EditClickListener(PrinterAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        adapter.showEditDialog((Printer)adapter.getPrinters().get(position));
    }
}
