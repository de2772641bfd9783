/*
 * Lists sales per product. Each row shows the product name and its sales total as currency, in the
 * shared product_sales_list layout. Tapping a row starts DailyProductSalesActivity with the
 * product's id and name and the date range this adapter was built with, which drills into that
 * product's daily sales for the same period. Rows are bound from the held list by position.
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
import com.talsalio.superior.models.ProductSaleData;
import com.talsalio.superior.ui.reports.DailyProductSalesActivity;
import com.talsalio.superior.utils.CurrencyFormatter;

import java.util.List;

public class ProductSalesAdapter extends RecyclerView.Adapter<ProductSalesAdapter.ViewHolder> {

    private List<ProductSaleData> items;
    Context context;
    String fromDate,toDate;

    public ProductSalesAdapter(List<ProductSaleData> items, Context context, String fromDate,
                               String toDate) {
        this.items = items;
        this.context=context;
        this.fromDate=fromDate;
        this.toDate=toDate;
    }

    @NonNull
    @Override
    public ProductSalesAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_sales_list, parent, false);
        ProductSalesAdapter.ViewHolder vh = new ProductSalesAdapter.ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The position always lies in 0..getItemCount()-1.
        ProductSaleData data = items.get(position);

        // A null product throws here and fails the bind.
        holder.nameText.setText(String.valueOf(data.getProduct().getName()));
        // Sales arrive as text. "2400.00" is parsed to 2400.0f, and null or non-numeric text
        // throws.
        holder.totalSaleText.setText(String.valueOf(CurrencyFormatter.getInstance(
        ).formatCurrency(Float.parseFloat(data.getSales()))));

        // The listener is replaced on every bind, so the captured data always matches the row now
        // shown.
        holder.rowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent= new Intent(context, DailyProductSalesActivity.class);
                // The product's id and name go under the product_id and product_name keys.
                intent.putExtra("product_id",data.getProduct().getId());
                intent.putExtra("product_name",data.getProduct().getName());
                // The constructor's date range is forwarded as is.
                intent.putExtra("fromDate",fromDate);
                intent.putExtra("toDate",toDate);
                // Needed when startActivity is called from a context that is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);

            }
        });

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
