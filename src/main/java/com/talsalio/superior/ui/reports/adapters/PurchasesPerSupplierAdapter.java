/*
 * Lists purchases per supplier. Each row shows the supplier name and the purchase amount as
 * currency, in the shared product_sales_list layout. The held list is read by position on every
 * bind. Rows have no click handling. The date range given to the constructor is stored with the
 * other fields.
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
import com.talsalio.superior.models.PurchasesPerSupplier;
import com.talsalio.superior.utils.CurrencyFormatter;

import java.util.List;

public class PurchasesPerSupplierAdapter extends RecyclerView.Adapter<PurchasesPerSupplierAdapter.ViewHolder>  {
    private List<PurchasesPerSupplier> items;
    Context context;
    String fromDate,toDate;

    public PurchasesPerSupplierAdapter(List<PurchasesPerSupplier> items, Context context, String fromDate,
                                       String toDate) {
        this.items = items;
        this.context=context;
        this.fromDate=fromDate;
        this.toDate=toDate;
    }

    @NonNull
    @Override
    public PurchasesPerSupplierAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_sales_list, parent, false);
        PurchasesPerSupplierAdapter.ViewHolder vh = new PurchasesPerSupplierAdapter.ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // RecyclerView keeps the position within the list's size.
        PurchasesPerSupplier data = items.get(position);

        // A null supplier throws here and fails the bind.
        holder.nameText.setText(String.valueOf(data.getSupplier().getName()));
        // Purchases are parsed from text. "1200" becomes 1200.0f before formatting, while null or
        // non-numeric text throws.
        holder.totalSaleText.setText(String.valueOf(CurrencyFormatter.getInstance(
        ).formatCurrency(Float.parseFloat(data.getPurchase()))));


    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows.
        return items.size();
    }

    /**
     * Caches the two text views looked up once for each inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {


        public final View rowView;
        public final TextView nameText,totalSaleText;

        public ViewHolder(View rowView) {
            super(rowView);
            this.rowView = rowView;

            nameText = (TextView) rowView.findViewById(R.id.name);
            totalSaleText = (TextView) rowView.findViewById(R.id.total_sale);

        }
    }

}
