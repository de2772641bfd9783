/*
 * Shows sales per user. Each row holds the user's name and that user's sales figure formatted as
 * currency, in the shared product_sales_list layout. The held list is read by position on every
 * bind, so changes to it appear only after the owning screen notifies the adapter. Rows have no
 * click handling. The date range passed to the constructor is stored with the other fields.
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
import com.talsalio.superior.models.UserSaleData;
import com.talsalio.superior.utils.CurrencyFormatter;

import java.util.List;

public class UserSalesAdapter extends RecyclerView.Adapter<UserSalesAdapter.ViewHolder> {

    private List<UserSaleData> items;
    Context context;
    String fromDate,toDate;

    public UserSalesAdapter(List<UserSaleData> items, Context context, String fromDate,
                            String toDate) {
        this.items = items;
        this.context=context;
        this.fromDate=fromDate;
        this.toDate=toDate;
    }

    @NonNull
    @Override
    public UserSalesAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_sales_list, parent, false);
        UserSalesAdapter.ViewHolder vh = new UserSalesAdapter.ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The position comes from RecyclerView within 0..getItemCount()-1.
        UserSaleData data = items.get(position);

        // A null user throws here and fails the bind.
        holder.nameText.setText(String.valueOf(data.getUser().getName()));
        // Sales are text. "640.8" is parsed to 640.8f, and null or non-numeric text throws.
        holder.totalSaleText.setText(String.valueOf(CurrencyFormatter.getInstance(
        ).formatCurrency(Float.parseFloat(data.getSales()))));

    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows.
        return items.size();
    }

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
