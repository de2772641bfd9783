/*
 * Lists daily sales and gross profit. Each row shows a day, redrawn as weekday, day, month name
 * and year, with that day's gross profit and sales total as currency, using the sales_profit_list
 * layout. Tapping a row opens FilteredSalesActivity. It passes the day twice: raw under
 * "dateselected" for filtering, and as displayed under "date". If the day does not parse as
 * yyyy-MM-dd, both extras carry the raw string.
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
import com.talsalio.superior.models.Salesdata;
import com.talsalio.superior.ui.sales.filteredSales.FilteredSalesActivity;
import com.talsalio.superior.utils.CurrencyFormatter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class SalesProfitAdapter extends RecyclerView.Adapter<SalesProfitAdapter.ViewHolder> {

    private List<Salesdata> items;
    Context context;

    public SalesProfitAdapter(List<Salesdata> items, Context context) {
        this.items = items;
        this.context=context;
    }

    @NonNull
    @Override
    public SalesProfitAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sales_profit_list, parent, false);
        SalesProfitAdapter.ViewHolder vh = new SalesProfitAdapter.ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The position is bounded by getItemCount(), so get() stays in range.
        Salesdata salesdata = items.get(position);

        // Built on every bind, and the display form shows the date without a time of day.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat showFormat = new SimpleDateFormat("E, dd MMM yyyy");
        // Seeded with the raw day, so this value survives when parsing fails.
        String convertedDate = salesdata.getDay();
        try {
            // On ParseException convertedDate keeps the raw day string, which is shown as the
            // date text.
            Date date = dateFormat.parse(salesdata.getDay());
            holder.dateText.setText(showFormat.format(date));
            convertedDate = showFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Written after the try, this covers both the parsed and the unparsed case.
        holder.dateText.setText(convertedDate);

        // The profit and total are passed to the formatter directly, with no string parsing.
        holder.totalProfitText.setText(String.valueOf(CurrencyFormatter.getInstance(
        ).formatCurrency(salesdata.getTotalGrossProfit())));

        holder.totalSaleText.setText(String.valueOf(CurrencyFormatter.getInstance(
        ).formatCurrency(salesdata.getTotal())));

        // convertedDate is reassigned above, so it is not effectively final. The anonymous
        // listener needs this final copy to capture it.
        String finalConvertedDate = convertedDate;
        // A new listener on every bind replaces the one a recycled row carried, so a tap uses this
        // row's day.
        holder.rowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, FilteredSalesActivity.class);
                intent.putExtra("dateselected",salesdata.getDay());
                intent.putExtra("date", finalConvertedDate);
                // This flag allows starting the activity from a context that is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);

            }
        });

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Inner, so each holder refers back to its adapter. It caches the row's three text views.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {


        public final View rowView;
        public final TextView dateText,totalProfitText,totalSaleText;

        public ViewHolder(View rowView) {
            super(rowView);
            this.rowView = rowView;

            dateText = (TextView) rowView.findViewById(R.id.date);
            totalProfitText = (TextView) rowView.findViewById(R.id.total_profit);
            totalSaleText = (TextView) rowView.findViewById(R.id.total_sale);

        }
    }

}
