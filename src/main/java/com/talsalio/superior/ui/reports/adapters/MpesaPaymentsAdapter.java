/*
 * Lists M-Pesa payments. Each row shows the customer, the transaction id and the amount as
 * currency, using the mpesa_payments_list layout. A missing transaction id is replaced by fixed
 * placeholder text. The held list is read by position on each bind, and rows have no click
 * handling.
 */
package com.talsalio.superior.ui.reports.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talsalio.superior.R;
import com.talsalio.superior.models.MpesaPaymentData;
import com.talsalio.superior.utils.CurrencyFormatter;

import java.util.List;

public class MpesaPaymentsAdapter extends RecyclerView.Adapter<MpesaPaymentsAdapter.ViewHolder> {


    private List<MpesaPaymentData> items;
    Context context;

    public MpesaPaymentsAdapter(List<MpesaPaymentData> items, Context context){
        this.items=items;
        this.context=context;
    }

    @NonNull
    @Override
    public MpesaPaymentsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mpesa_payments_list, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The position is bounded by getItemCount(), so get() stays in range.
        MpesaPaymentData data = items.get(position);

        // String.valueOf turns whatever getCustomer returns into text for the row.
        holder.nameText.setText(String.valueOf(data.getCustomer()));
        // Both a null and an empty id take the placeholder branch. The null check must come first
        // so equals is never called on null.
        if (data.getTransactionId() != null && !data.getTransactionId().equals("")){
            holder.transactionIdText.setText(String.valueOf(data.getTransactionId()));
        }else {
            holder.transactionIdText.setText("No transaction Id");
        }
        // The amount is text. "500" becomes 500.0f, and null or non-numeric text throws.
        holder.amountText.setText(String.valueOf(CurrencyFormatter.getInstance(
        ).formatCurrency(Float.parseFloat(data.getAmount()))));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Caches the three text views found once per inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {


        public final View rowView;
        public final TextView nameText,amountText,transactionIdText;

        public ViewHolder(View rowView) {
            super(rowView);
            this.rowView = rowView;

            nameText = (TextView) rowView.findViewById(R.id.name);
            amountText = (TextView) rowView.findViewById(R.id.amount);
            transactionIdText= (TextView) rowView.findViewById(R.id.transaction_id);
        }
    }

}
