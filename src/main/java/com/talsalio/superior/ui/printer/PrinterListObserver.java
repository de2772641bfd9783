/*
 * LiveData observer that redraws PrinterListActivity's list whenever the printer list changes. An
 * empty list shows the empty view and detaches the adapter; otherwise a new PrinterAdapter is
 * built over the list. In both cases the progress view is hidden afterwards, which ends the
 * loading state.
 */
package com.talsalio.superior.ui.printer;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.talsalio.superior.models.Printer;
import com.talsalio.superior.ui.printer.adapter.PrinterAdapter;

import java.util.List;

final class PrinterListObserver<T> implements Observer {
    final PrinterListActivity activity;

    PrinterListObserver(PrinterListActivity printerListActivity) {
        this.activity = printerListActivity;
    }

    @Override
    public final void onChanged(Object printers) {
        // The raw Observer interface passes an Object, so the value is cast to a list of printers
        // without a check.
        updatePrinters((List) printers);
    }

    public final void updatePrinters(List<Printer> printers) {
        if (printers.isEmpty()) {
            this.activity.getEmptyView().setVisibility(View.VISIBLE);
            this.activity.getRecyclerView().setAdapter(null);
        } else {
            RecyclerView recyclerView = this.activity.getRecyclerView();
            recyclerView.setAdapter(new PrinterAdapter(printers, this.activity));
            this.activity.getEmptyView().setVisibility(View.GONE);
        }
        this.activity.getProgressView().setVisibility(View.GONE);
    }
}
