package com.talsalio.superior.ui.purchases;

/**
 * Quantity field watcher: every edit of the quantity recomputes the purchase total, as an edit of
 * the unit cost does.
 */
class QuantityTextWatcher extends CostTextWatcher {

    QuantityTextWatcher(PurchaseActivity activity) {
        super(activity);
    }
}
