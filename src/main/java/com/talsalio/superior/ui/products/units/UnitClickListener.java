/*
 * Returns the unit at its bound position in the adapter's current filtered list to ItemUnits when
 * a row is tapped.
 */
package com.talsalio.superior.ui.products.units;

import android.view.View;

class UnitClickListener implements View.OnClickListener {
    final UnitsAdapter adapter;
    final int position;

    UnitClickListener(UnitsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.activity.returnResult(adapter.filteredUnits.get(position));
    }
}
