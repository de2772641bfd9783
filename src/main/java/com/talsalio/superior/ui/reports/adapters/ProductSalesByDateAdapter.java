/*
 * Lists daily sales totals. Each row shows a day, redrawn as weekday, day, month name and year,
 * next to that day's total as currency, in the shared product_sales_list layout. Rows do nothing
 * when tapped. The day string is parsed in the yyyy-MM-dd form and formatted in the device's
 * default locale.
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
import com.talsalio.superior.models.ProductSalesData;
import com.talsalio.superior.utils.CurrencyFormatter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ProductSalesByDateAdapter extends RecyclerView.Adapter<ProductSalesByDateAdapter.ViewHolder> {

    Context context;
    private List<ProductSalesData> items;

    public ProductSalesByDateAdapter(List<ProductSalesData> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @NonNull
    @Override
    public ProductSalesByDateAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_sales_list, parent, false);
        ProductSalesByDateAdapter.ViewHolder vh = new ProductSalesByDateAdapter.ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The position comes from RecyclerView and is within the list's bounds.
        ProductSalesData data = items.get(position);

        // The formatters are built fresh on every bind, and the display form drops any time of
        // day.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat showFormat = new SimpleDateFormat("E, dd MMM yyyy");
        // Starts as the raw day, so it stays raw unless parsing succeeds.
        String convertedDate = data.getDay();
        try {
            // Only yyyy-MM-dd input parses. On ParseException the trace is printed and the raw
            // day string is shown as the date text, and the total is still shown.
            Date date = dateFormat.parse(data.getDay());
            holder.dateText.setText(showFormat.format(date));
            convertedDate = showFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // This final write sets the date text for both outcomes: the formatted day after a
        // successful parse, or the raw string after a failed one.
        holder.dateText.setText(convertedDate);

        // The total is passed straight to the formatter, with no string parsing.
        holder.totalSaleText.setText(String.valueOf(CurrencyFormatter.getInstance(
        ).formatCurrency(data.getTotal())));

        // Set on every bind, so any listener left on a recycled row is replaced.
        holder.rowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No action on click.
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        public final View rowView;
        public final TextView dateText,totalSaleText;

        public ViewHolder(View rowView) {
            super(rowView);
            this.rowView = rowView;

            // The date is shown in the view whose id is name.
            dateText = (TextView) rowView.findViewById(R.id.name);
            totalSaleText = (TextView) rowView.findViewById(R.id.total_sale);

        }
    }

}
