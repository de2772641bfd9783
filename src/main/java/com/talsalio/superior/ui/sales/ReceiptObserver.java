/*
 * Fills the header of ReceiptDetailsActivity from the observed receipt: the date converted from
 * inputFormat to outputFormat, the order number when present, and the paid amount through
 * loadPaidAmount when a customer is set.
 */
package com.talsalio.superior.ui.sales;

import androidx.lifecycle.Observer;

import com.talsalio.superior.models.Receipts;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

class ReceiptObserver implements Observer<Receipts> {
    final ReceiptDetailsActivity activity;
    final SimpleDateFormat inputFormat;
    final SimpleDateFormat outputFormat;

    ReceiptObserver(ReceiptDetailsActivity activity, SimpleDateFormat inputFormat, SimpleDateFormat outputFormat) {
        this.activity = activity;
        this.inputFormat = inputFormat;
        this.outputFormat = outputFormat;
    }

    @Override
    public void onChanged(Receipts receipt) {
        // A null emission leaves the screen unchanged.
        if (receipt != null) {
            Date parsedDate;
            try {
                // A date inputFormat can't parse is only printed and the date view keeps its text;
                // the order number and customer are still handled.
                parsedDate = inputFormat.parse(receipt.getDate());
                activity.dateView.setText(outputFormat.format(parsedDate));

            } catch (ParseException e) {
                e.printStackTrace();
            }
            // A null order number keeps whatever text the view already shows.
            if (receipt.getOrderNumber() != null) {
                activity.orderNumberView.setText(receipt.getOrderNumber());
            }

            if(receipt.getCustomer()!=null) {
                activity.loadPaidAmount(receipt.getCustomer());

            }
        }
    }
}
