/*
 * Shows one row per customer in a RecyclerView. Each row holds the customer's name and that
 * customer's sales figure formatted as currency. The list passed to the constructor is kept by
 * reference and read again on every bind, so changes to it appear only after the owning screen
 * notifies the adapter. Rows use the shared product_sales_list layout.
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
import com.talsalio.superior.models.CustomerSaleData;
import com.talsalio.superior.utils.CurrencyFormatter;

import java.util.List;

public class CustomerSalesAdapter extends RecyclerView.Adapter<CustomerSalesAdapter.ViewHolder> {

    private List<CustomerSaleData> items;
    Context context;
    String fromDate,toDate;

    public CustomerSalesAdapter(List<CustomerSaleData> items, Context context, String fromDate,
                                String toDate) {
        this.items = items;
        this.context=context;
        this.fromDate=fromDate;
        this.toDate=toDate;
    }

    @NonNull
    @Override
    public CustomerSalesAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_sales_list, parent, false);
        CustomerSalesAdapter.ViewHolder vh = new CustomerSalesAdapter.ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // RecyclerView passes a position from 0 to getItemCount()-1, so it indexes the held list
        // directly.
        CustomerSaleData data = items.get(position);

        // A null customer throws here and fails the bind.
        holder.nameText.setText(String.valueOf(data.getCustomer().getName()));
        // getSales() is text. Float.parseFloat turns "1250.5" into 1250.5f before it is formatted.
        // A null or non-numeric value throws and fails the bind.
        holder.totalSaleText.setText(String.valueOf(CurrencyFormatter.getInstance(
        ).formatCurrency(Float.parseFloat(data.getSales()))));

    }

    @Override
    public int getItemCount() {
        // The size is read live from the list, so an empty list shows no rows.
        return items.size();
    }

    /**
     * Caches the row's two text views, found once per inflated row, so each bind only sets text.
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
