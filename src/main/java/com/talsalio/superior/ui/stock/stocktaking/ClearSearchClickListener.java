/*
 * Click handler that empties the fragment's search field; setting the text this way also fires any
 * TextWatcher attached to that field.
 */
package com.talsalio.superior.ui.stock.stocktaking;

import android.view.View;

final class ClearSearchClickListener implements View.OnClickListener {
    final MyStockFragment owner;

    ClearSearchClickListener(MyStockFragment owner) {
        this.owner = owner;
    }

    @Override

    public final void onClick(View v) {
        owner.getEtSearch().setText("");
    }
}
