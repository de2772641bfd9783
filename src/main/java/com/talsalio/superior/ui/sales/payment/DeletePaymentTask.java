package com.talsalio.superior.ui.sales.payment;

import com.talsalio.superior.db.Local_Db;
import com.talsalio.superior.db.dao.ReceiptPaymentDao;
import com.talsalio.superior.models.ReceiptPayment;

import io.reactivex.functions.Action;

/**
 * Deletes the stored payments of one type on a receipt. DeleteConfirmListener hands this to
 * Completable.fromAction.
 */
final class DeletePaymentTask implements Action {
    final DeleteConfirmListener holder;

    DeletePaymentTask(DeleteConfirmListener deleteConfirmListener) {
        this.holder = deleteConfirmListener;
    }

    @Override
    public final void run() {
        // The context comes from the adapter. The confirmed row sums every payment of its type on
        // the receipt, so each of those payments is deleted.
        ReceiptPaymentDao dao = Local_Db.getInstance(this.holder.owner.getContext()).getReceiptPaymentDao();
        for (ReceiptPayment p : dao.getAllByReceipt(this.holder.payment.getReceipt())) {
            if (p.getType().equals(this.holder.payment.getType())) dao.deleteById(p.getId());
        }
    }
}
