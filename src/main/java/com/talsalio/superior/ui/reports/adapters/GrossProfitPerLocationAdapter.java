/*
 * Lists gross profit per location. Each row gives the location name and its profit as currency, in
 * the shared product_sales_list layout. Binding reads the held list by position. Within this
 * class, the date range from the constructor is read only in the row click handler. That handler
 * packs the location's id and name, together with the range, into an intent for
 * DailyProductSalesActivity.
 */
package com.talsalio.superior.ui.reports.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talsalio.superior.R;
import com.talsalio.superior.models.GrossProfitPerLocationData;
import com.talsalio.superior.ui.reports.DailyProductSalesActivity;
import com.talsalio.superior.utils.CurrencyFormatter;

import java.util.List;

public class GrossProfitPerLocationAdapter extends RecyclerView.Adapter<GrossProfitPerLocationAdapter.ViewHolder> {

    private List<GrossProfitPerLocationData> items;
    Context context;
    String fromDate,toDate;

    public GrossProfitPerLocationAdapter(List<GrossProfitPerLocationData> items, Context context, String fromDate,
                                         String toDate) {
        this.items = items;
        this.context=context;
        this.fromDate=fromDate;
        this.toDate=toDate;
    }

    @NonNull
    @Override
    public GrossProfitPerLocationAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_sales_list, parent, false);
        GrossProfitPerLocationAdapter.ViewHolder vh = new GrossProfitPerLocationAdapter.ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The position always lies within the list's bounds, as RecyclerView derives it from
        // getItemCount().
        GrossProfitPerLocationData data = items.get(position);

        // A null location throws here before any text is set.
        holder.nameText.setText(String.valueOf(data.getLocation().getName()));
        // Float.parseFloat turns a profit string such as "42.75" into 42.75f. Null or non-numeric
        // text throws.
        holder.totalSaleText.setText(String.valueOf(CurrencyFormatter.getInstance(
        ).formatCurrency(Float.parseFloat(data.getProfit()))));

        // Setting the listener on every bind replaces the one from the row's earlier use, so the
        // handler captures this position's data.
        holder.rowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The intent is built but the activity is not started.
                Intent intent= new Intent(context, DailyProductSalesActivity.class);
                // The location's id and name go under the product_id and product_name keys.
                intent.putExtra("product_id",data.getLocation().getId());
                intent.putExtra("product_name",data.getLocation().getName());
                // The date range bound to this adapter is passed unchanged as fromDate and toDate.
                intent.putExtra("fromDate",fromDate);
                intent.putExtra("toDate",toDate);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
        });

    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows.
        return items.size();
    }

    /**
     * Looks up the name and total views once per inflated row.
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
