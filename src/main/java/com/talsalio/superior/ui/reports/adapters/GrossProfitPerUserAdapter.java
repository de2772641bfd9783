/*
 * Lists gross profit per user. Each row shows the user's name and that user's profit as currency,
 * in the shared product_sales_list layout. Rows are bound from the held list by position. A click
 * listener is attached to each row, but it does nothing when tapped. The date range passed to the
 * constructor is stored with the other fields.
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
import com.talsalio.superior.models.GrossProfitPerUserData;
import com.talsalio.superior.utils.CurrencyFormatter;

import java.util.List;

public class GrossProfitPerUserAdapter extends RecyclerView.Adapter<GrossProfitPerUserAdapter.ViewHolder> {

    private List<GrossProfitPerUserData> items;
    Context context;
    String fromDate,toDate;

    public GrossProfitPerUserAdapter(List<GrossProfitPerUserData> items, Context context, String fromDate,
                                     String toDate) {
        this.items = items;
        this.context=context;
        this.fromDate=fromDate;
        this.toDate=toDate;
    }

    @NonNull
    @Override
    public GrossProfitPerUserAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_sales_list, parent, false);
        GrossProfitPerUserAdapter.ViewHolder vh = new GrossProfitPerUserAdapter.ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The position comes from RecyclerView within 0..getItemCount()-1.
        GrossProfitPerUserData data = items.get(position);

        // A null user throws here before the row gets any text.
        holder.nameText.setText(String.valueOf(data.getUser().getName()));
        // Float.parseFloat turns a profit of "15.5" into 15.5f for formatting. Null or non-numeric
        // text throws and fails the bind.
        holder.totalSaleText.setText(String.valueOf(CurrencyFormatter.getInstance(
        ).formatCurrency(Float.parseFloat(data.getProfit()))));

        // Set on every bind, so it replaces any listener a recycled row carried.
        holder.rowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No action on click.
            }
        });

    }

    @Override
    public int getItemCount() {
        // The count follows the held list, and an empty list shows no rows.
        return items.size();
    }

    /**
     * Caches the name and total views once per inflated row.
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
