/*
 * Click handler whose onClick is empty, so taps on a view it is set on have no effect.
 */
package com.talsalio.superior.ui.sales;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
    final ReceiptParticularsAdapter adapter;

    EmptyClickListener(ReceiptParticularsAdapter adapter) {
        this.adapter = adapter;
    }

    public void onClick(View v) {
    }
}
