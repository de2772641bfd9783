/*
 * Handles the reply to a request for a receipt's payments. On success it rebuilds the screen's
 * paid total from zero, turns each recognised payment into a labelled PaymentUpdate row, and shows
 * those rows in the payment list together with the receipt number. The running total lives on the
 * activity through setCurrentTotal and getCurrentTotal, so it is shared with whatever else on that
 * screen reads it. HTTP errors and network failures are only logged.
 */
package com.talsalio.superior.ui.sales.EditSales;

import android.util.Log;

import app.payments.receipt.ReceiptPaymentsHost;

import com.talsalio.superior.models.PaymentUpdate;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PaymentCallback implements Callback {
    @Override
    public void onResponse(Call call, Response response) {

        String paymentSummary = "";
        if (response.isSuccessful()) {

            ArrayList payMethods = new ArrayList();
            ArrayList<PaymentUpdate> paymentList = new ArrayList();
            // Reset before summing so that a repeated load does not add to the previous total.
            activity.setCurrentTotal(0.0D);
            List paymentsList = (List) response.body();

            // requireNonNull turns a missing body into a NullPointerException here, rather than
            // treating it as an empty list.
            for (PaymentUpdate paymentUpdate : (List<PaymentUpdate>) Objects.requireNonNull(paymentsList)) {

                String type = paymentUpdate.getType();
                float value = paymentUpdate.getAmount();
                String transactionId = paymentUpdate.getTransactionId();
                String id = paymentUpdate.getId();
                // Every payment counts toward the total, including those whose type matches none
                // of the codes below and so get no row; for example, cash 300 plus an unknown type
                // 200 gives a total of 500 but only one row.
                activity.setCurrentTotal(activity.getCurrentTotal() + (double) value);
                // Payment type codes: b = bank, c = cash, m = M-Pesa, r = credit
                int hashCode = type.hashCode();
                // Each hash check is backed by an equals check, so only the exact one-letter codes
                // reach a branch.
                if (hashCode != 98) {
                    if (hashCode != 99) {
                        if (hashCode != 109) {
                            if (hashCode == 114 && type.equals("r")) {
                                paymentSummary = paymentSummary + "Credit Amount:  Ksh" + value + "\n";
                                paymentList.add(new PaymentUpdate("Credit", value, transactionId, id, null, 16, null));
                            }
                        } else if (type.equals("m")) {
                            paymentSummary = paymentSummary + "M-Pesa Amount: Ksh" + value + "\n";
                            paymentList.add(new PaymentUpdate("M-Pesa", value, transactionId, id, null, 16, null));
                        }
                    } else if (type.equals("c")) {
                        paymentSummary = paymentSummary + "Cash Amount:   Ksh" + value + "\n";
                        paymentList.add(new PaymentUpdate("Cash", value, transactionId, id, null, 16, null));
                    }
                } else if (type.equals("b")) {
                    paymentSummary = paymentSummary + "Bank Amount:   Ksh" + value + "\n";
                    paymentList.add(new PaymentUpdate("Bank", value, transactionId, id, null, 16, null));
                }

                // The summary text keeps growing across iterations, so each appended entry holds
                // every line built so far.
                payMethods.add(paymentSummary);

            }


            // The adapter receives only the recognised rows, in the order the server returned
            // them.
            activity.getPaymentRecyclerView().setAdapter(new ReceiptPaymentsHost(paymentList, activity.getContext(), this.receiptNo));
            Log.e("Total Paid  ", String.valueOf(activity.getCurrentTotal()));
            return;

        }
        Log.e("Response Success", "onResponse:Payment " + response.code() + " message " + response.message());

    }

    @Override
    public void onFailure(Call call, Throwable t) {


        Log.e("Response ", "onFailure: Payment" + t.getMessage());


    }

    PaymentCallback(EditSalesActivity activity, String receiptNo) {

        this.activity = activity;
        this.receiptNo = receiptNo;

    }


    final EditSalesActivity activity;
    final String receiptNo;
}
