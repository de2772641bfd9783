package com.talsalio.superior.ui.sales.payment;

import com.talsalio.superior.utils.CurrencyFormatter;

import io.reactivex.functions.Action;

/**
 * Runs after the delete finishes without error.
 */
final class DeleteSuccessAction implements Action {
    final DeleteConfirmListener holder;

    DeleteSuccessAction(DeleteConfirmListener deleteConfirmListener) {
        this.holder = deleteConfirmListener;
    }

    @Override
    public final void run() {
        // The amount string must parse as a float, or this throws before the list refreshes.
        this.holder.owner.showToast("Successfully removed " + CurrencyFormatter.getInstance().formatCurrency(Float.parseFloat(this.holder.payment.getAmount())) + ' ' + this.holder.owner.getPaymentTypeFull());
        // The activity's payment LiveData re-emits after the delete, so the removed row disappears.
    }
}
