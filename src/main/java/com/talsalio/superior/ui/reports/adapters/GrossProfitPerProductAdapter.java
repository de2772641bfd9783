/*
 * Lists gross profit per product. Each row shows the product name and its profit as currency, in
 * the shared product_sales_list layout. Tapping a row starts DailyProductSalesActivity with the
 * product's id and name and the date range given to the constructor, so the next screen can show
 * that product's sales over the same period. The held list is read by position on every bind.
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
import com.talsalio.superior.models.GrossProfitPerProductData;
import com.talsalio.superior.ui.reports.DailyProductSalesActivity;
import com.talsalio.superior.utils.CurrencyFormatter;

import java.util.List;

public class GrossProfitPerProductAdapter extends RecyclerView.Adapter<GrossProfitPerProductAdapter.ViewHolder> {

    private List<GrossProfitPerProductData> items;
    Context context;
    String fromDate,toDate;

    public GrossProfitPerProductAdapter(List<GrossProfitPerProductData> items, Context context, String fromDate,
                                        String toDate) {
        this.items = items;
        this.context=context;
        this.fromDate=fromDate;
        this.toDate=toDate;
    }

    @NonNull
    @Override
    public GrossProfitPerProductAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_sales_list, parent, false);
        GrossProfitPerProductAdapter.ViewHolder vh = new GrossProfitPerProductAdapter.ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The position is bounded by getItemCount(), so get() stays within range.
        GrossProfitPerProductData data = items.get(position);

        // A null product throws here and fails the bind.
        holder.nameText.setText(String.valueOf(data.getProduct().getName()));
        // The profit is text. "980" is parsed to 980.0f and then formatted, while null or
        // non-numeric text throws.
        holder.totalSaleText.setText(String.valueOf(CurrencyFormatter.getInstance(
        ).formatCurrency(Float.parseFloat(data.getProfit()))));

        // The listener is replaced on every bind, so a recycled row opens the product it now
        // shows.
        holder.rowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the daily sales for this product.
                Intent intent= new Intent(context, DailyProductSalesActivity.class);
                // The id and name come from the product captured at bind time, under the
                // product_id and product_name keys.
                intent.putExtra("product_id",data.getProduct().getId());
                intent.putExtra("product_name",data.getProduct().getName());
                // The same fromDate and toDate strings given to the adapter are forwarded, which
                // keeps the report range across screens.
                intent.putExtra("fromDate",fromDate);
                intent.putExtra("toDate",toDate);
                // This flag allows startActivity from a context that is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);

            }
        });

    }

    @Override
    public int getItemCount() {
        // Read live, so an empty list shows nothing.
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
