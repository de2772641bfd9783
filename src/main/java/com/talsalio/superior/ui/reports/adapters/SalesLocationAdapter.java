/*
 * Binds sales totals per location to RecyclerView rows, showing each location's name and its sales
 * formatted as currency. Rows reuse the product_sales_list layout, and the holder looks up its
 * name and total_sale views once.
 */
package com.talsalio.superior.ui.reports.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talsalio.superior.R;
import com.talsalio.superior.models.SalesLocationReport;
import com.talsalio.superior.utils.CurrencyFormatter;

import java.util.List;

public class SalesLocationAdapter extends RecyclerView.Adapter<SalesLocationAdapter.SalesLocationViewHolder> {
    /**
     * Held by reference. The row count and each bind read from it directly.
     */
    private List<SalesLocationReport> salesLocationReports;
    Context context;
    String periodStart, periodEnd;

    public SalesLocationAdapter(List<SalesLocationReport> salesLocationReports, Context context, String periodStart, String periodEnd) {
        this.salesLocationReports = salesLocationReports;
        this.context = context;
        this.periodStart = periodStart;
        this.periodEnd = periodEnd;
    }

    public class SalesLocationViewHolder extends RecyclerView.ViewHolder {
        public final View itemView;
        public final TextView nameText;
        public final TextView totalSaleText;

        public SalesLocationViewHolder(View view) {
            super(view);
            itemView = view;
            nameText = (TextView) view.findViewById(R.id.name);
            totalSaleText = (TextView) view.findViewById(R.id.total_sale);
        }
    }

    @Override
    public SalesLocationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without being attached to the parent, because RecyclerView adds it.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.product_sales_list, parent, false);
        return new SalesLocationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SalesLocationViewHolder holder, int position) {
        SalesLocationReport salesReport = salesLocationReports.get(position);
        // String.valueOf shows a null location name as the text "null", but a null location throws
        // here.
        holder.nameText.setText(String.valueOf(salesReport.getLocation().getName()));
        // Sales arrive as text and are parsed with Float.parseFloat, so "1250.50" becomes 1250.5
        // before formatting. A null value throws, and a non-numeric one throws
        // NumberFormatException.
        holder.totalSaleText.setText(String.valueOf(CurrencyFormatter.getInstance().formatCurrency(Float.parseFloat(salesReport.getSales()))));

        // Click listeners
        holder.itemView.setOnClickListener(v -> {
        });
    }

    @Override
    public int getItemCount() {
        return salesLocationReports.size();
    }
}
