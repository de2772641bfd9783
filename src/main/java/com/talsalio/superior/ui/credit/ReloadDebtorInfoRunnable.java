/*
 * Reloads debtor details after a settlement by casting the adapter's context to
 * SettleCustomerCredit, so that context must be this activity.
 */
package com.talsalio.superior.ui.credit;

class ReloadDebtorInfoRunnable implements Runnable {
    final SettleInvoiceCallback settleCallback;

    ReloadDebtorInfoRunnable(SettleInvoiceCallback settleCallback) {
        this.settleCallback = settleCallback;
    }

    @Override
    public void run() {
        ((SettleCustomerCredit) this.settleCallback.adapter.context).loadDebtorInfo();
    }
}
