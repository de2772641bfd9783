/*
 * Validates and submits a customer deposit. An empty amount field only gets an error set on it.
 * Otherwise a progress dialog is shown and a CustomerDeposit is sent with the activity's token,
 * the customer id and "v1"; its reply goes to DepositCallback. The deposit is built from the
 * customer id, the amount text, the current time formatted with dateFormat and paymentType[0].
 */
package com.talsalio.superior.ui.credit;

import android.view.View;

import com.talsalio.superior.api.RetrofitProvider;
import com.talsalio.superior.api.SuperiorApi;
import com.talsalio.superior.models.CustomerDeposit;

import java.text.SimpleDateFormat;
import java.util.Calendar;

class DepositClickListener implements View.OnClickListener {
    final SettleCustomerCredit activity;
    final SimpleDateFormat dateFormat;
    /**
     * The one-element array is read when the request is built and read again by DepositCallback
     * when it records the cash drawer entry, so whatever the slot holds at those moments is what
     * gets used.
     */
    final String[] paymentType;

    DepositClickListener(SettleCustomerCredit activity, SimpleDateFormat dateFormat, String[] paymentType) {
        this.activity = activity;
        this.dateFormat = dateFormat;
        this.paymentType = paymentType;
    }

    @Override
    public void onClick(View v) {
        if (activity.amountField.getText().toString().isEmpty()) {
            activity.amountField.setError("Kindly provide deposit  amount for " + activity.customerName);
        } else {
                activity.showProgress("Saving Deposit", "Saving Customer Deposit Kindly Wait");
                RetrofitProvider.getClient(activity.context).create(SuperiorApi.class)
                        .submitCustomerDeposit(activity.token, new CustomerDeposit(activity.customerId,
                                        "" + activity.amountField.getText().toString(), "" + dateFormat.format(Calendar.getInstance().getTime()),
                                        paymentType[0] + "", "", "", ""), activity.customerId, "v1")
                        .enqueue(new DepositCallback(this));
            }

    }
}
