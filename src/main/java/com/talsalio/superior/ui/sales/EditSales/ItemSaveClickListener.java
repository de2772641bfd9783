/*
 * Sends each click on its view to the item edit screen's saveItem method and passes nothing from
 * the view.
 */
package com.talsalio.superior.ui.sales.EditSales;

import android.view.View;

final class ItemSaveClickListener implements View.OnClickListener {
    final EditReceiptParticularItem activity;

    ItemSaveClickListener(EditReceiptParticularItem activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.saveItem();
    }
}
