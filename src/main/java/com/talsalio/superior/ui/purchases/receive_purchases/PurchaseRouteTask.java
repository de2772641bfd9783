/*
 * Routes the payment flow once the purchase is in the shared holder. With a supplier set, it
 * either opens the payment fragment or reloads the purchase data, as closeOnly decides. Without a
 * supplier, it opens the supplier picker for a result.
 */
package com.talsalio.superior.ui.purchases.receive_purchases;

import android.content.Intent;
import android.util.Log;

import com.talsalio.superior.models.Purchase;
import com.talsalio.superior.ui.supplier.SupplierActivity;

import io.reactivex.functions.Action;

import kotlin.jvm.internal.Ref;

final class PurchaseRouteTask implements Action {
    final PurchasePaymentActivity activity;
    final Ref.ObjectRef holder;
    final boolean closeOnly;

    PurchaseRouteTask(PurchasePaymentActivity activity, Ref.ObjectRef holder, boolean closeOnly) {
        this.activity = activity;
        this.holder = holder;
        this.closeOnly = closeOnly;
    }

    @Override
    public final void run() {
        Log.e("Customer", "");
        // holder.element must already hold a Purchase put there by LoadPurchaseTask, or this line
        // throws.
        if (((Purchase) this.holder.element).getSupplierId() != null) {
            if (!closeOnly) {
                activity.showPaymentFragment(activity.getPurchaseId(), "r", String.valueOf(activity.getAmountPaid()));
            } else {
                activity.loadPurchaseData();
            }
        } else {
            // a supplier has to be chosen before the payment goes on
            Intent intent = new Intent(activity, SupplierActivity.class);
            activity.startActivityForResult(intent, activity.getRequestCode());
        }

    }
}
