/*
 * Reacts to the items of the receipt shown in ReceiptDetailsActivity. With items, it sums price
 * times units, shows the total, stores it in totalItemCost for PaymentStatusObserver and binds a
 * ReceiptParticularsAdapter; with none, it closes the details screen and opens
 * AddSaleProductsActivity for the same receipt number.
 */
package com.talsalio.superior.ui.sales;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.talsalio.superior.models.ReceiptParticular;
import com.talsalio.superior.utils.CurrencyFormatter;

import java.util.List;

class ParticularsObserver implements Observer<List<ReceiptParticular>> {
    final ReceiptDetailsActivity activity;
    final String receiptNo;

    ParticularsObserver(ReceiptDetailsActivity activity, String receiptNo) {
        this.activity = activity;
        this.receiptNo = receiptNo;
    }

    @Override
    public void onChanged(List<ReceiptParticular> particulars) {

        // Hidden on every emission, including an empty list.
        activity.progressBar.setVisibility(View.GONE);
        if (!particulars.isEmpty()) {
            float calculatedTotalCost =0;
            for(ReceiptParticular particular:particulars)
            {
                // Price and units are strings parsed as floats; price 150 with units 2.5 adds 375.
                calculatedTotalCost+=(Float.valueOf(particular.getPrice())*Float.valueOf(particular.getUnits()));
            }
            activity.totalCostView.setText(CurrencyFormatter.getInstance().formatCurrency(calculatedTotalCost));
            // Stored as the float's string, e.g. 375.0, which PaymentStatusObserver parses back to
            // compare with the payments.
            activity.totalItemCost = String.valueOf(calculatedTotalCost);

            activity.itemsList.setAdapter(new ReceiptParticularsAdapter(particulars, activity.context, receiptNo,calculatedTotalCost));
        } else {

            activity.finish();
            Intent saleIntent = new Intent(activity.context, AddSaleProductsActivity.class);
            saleIntent.putExtra("receipt_no", receiptNo);
            saleIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(saleIntent);
            Toast.makeText(activity.context, "No items for this receipt.Kindly add", Toast.LENGTH_SHORT).show();
        }
    }
}
