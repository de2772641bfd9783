/*
 * RxJava Action that, when run, links the given customer to the activity's current receipt by
 * passing the customer id and receiptNo to the receipt DAO's updateReceiptCustomer.
 */
package com.talsalio.superior.ui.sales;

import com.talsalio.superior.db.Local_Db;
import com.talsalio.superior.models.Customer;

import io.reactivex.functions.Action;

class CustomerInsertAction implements Action {
    final ReceiptDetailsActivity activity;
    final Customer customer;

    CustomerInsertAction(ReceiptDetailsActivity activity, Customer customer) {
        this.activity = activity;
        this.customer = customer;
    }

    @Override
    public void run() throws Exception {
        Local_Db.getInstance(activity.context).getReceiptDao().updateReceiptCustomer(customer.getId(), activity.receiptNo);


    }
}
