/*
 * Handles a tap on a supplier row. When the adapter's source contains "result", the tapped
 * supplier is handed back through returnSupplier. Otherwise the supplier dialog opens with true
 * and that supplier.
 */
package com.talsalio.superior.ui.supplier;

import android.view.View;

class SupplierItemClickListener implements View.OnClickListener {
    final int position;
    final SupplierAdapter adapter;

    SupplierItemClickListener(SupplierAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Positions refer to the currently shown (filtered) list
        if (adapter.source.contains("result")) {
            adapter.activity.returnSupplier(adapter.filteredSuppliers.get(position));
        } else {
            adapter.activity.showSupplierDialog(true, adapter.filteredSuppliers.get(position));
        }
    }
}
