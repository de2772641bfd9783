/*
 * Handler bound to the given looper; every message, whatever its content, makes the fragment
 * animate out before normal handling.
 */
package com.talsalio.superior.ui.sales;

import android.os.Looper;

class OwnerHandler extends android.os.Handler {
    final EditSaleFragment owner;

    OwnerHandler(EditSaleFragment editSaleFragment, Looper mainLooper) {
        super(mainLooper);
        owner = editSaleFragment;
    }

    @Override
    public void handleMessage(android.os.Message inputMessage) {
        owner.animateOut();
        super.handleMessage(inputMessage);
    }
}
