/*
 * Action that checks whether the loaded receipt already has a customer. With a customer, it
 * reloads payments only when finishWhenPaid is set. Without one, it opens CustomerActivity for a
 * result using the activity's request code.
 */
package com.talsalio.superior.ui.sales.payment;

import android.content.Intent;
import android.util.Log;

import com.talsalio.superior.models.Receipts;
import com.talsalio.superior.ui.customer.CustomerActivity;

import io.reactivex.functions.Action;
import kotlin.jvm.internal.Ref;

final class CustomerCheckRunnable implements Action {
    final PaymentActivity activity;
    final boolean finishWhenPaid;
    final Ref.ObjectRef<Receipts> receiptRef;

    CustomerCheckRunnable(PaymentActivity paymentActivity, Ref.ObjectRef<Receipts> receiptRef, boolean finishWhenPaid) {
        this.activity = paymentActivity;
        this.receiptRef = receiptRef;
        this.finishWhenPaid = finishWhenPaid;
    }

    @Override
    public final void run() {
        Log.e("Customer", "");
        // receiptRef.element must already hold a receipt, as LoadCustomerReceiptRunnable sets it;
        // a null receipt makes getCustomer throw.
        Receipts receipts = this.receiptRef.element;
        if (receipts.getCustomer() != null) {
            if (this.finishWhenPaid) {
                this.activity.loadPayments();
            }
        } else {
            // No customer on the receipt yet: let the user pick one
            Intent intent = new Intent(this.activity, CustomerActivity.class);
            this.activity.startActivityForResult(intent, this.activity.getRequestCode());
        }
    }
}
