/*
 * Lists individual sales with their gross profit. Each row shows the sale's timestamp redrawn for
 * display, its receipt number and its profit as currency. Tapping a row opens SaleDetails for that
 * sale, passing the receipt number under the "receiptNo" key. The timestamp is parsed from a
 * date-T-time string with a numeric zone offset and formatted in the device's default locale and
 * time zone. If parsing fails, the raw string is shown instead.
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
import com.talsalio.superior.models.GrossProfitData;
import com.talsalio.superior.ui.sales.SaleDetails;
import com.talsalio.superior.utils.CurrencyFormatter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class GrossProfitAdapter extends RecyclerView.Adapter<GrossProfitAdapter.ViewHolder> {

    private List<GrossProfitData> items;
    Context context;
    String fromDate,toDate;

    public GrossProfitAdapter(List<GrossProfitData> items, Context context, String fromDate,
                              String toDate) {
        this.items = items;
        this.context=context;
        this.fromDate=fromDate;
        this.toDate=toDate;
    }

    @NonNull
    @Override
    public GrossProfitAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sales_grossprofit_list_item, parent, false);
        GrossProfitAdapter.ViewHolder vh = new GrossProfitAdapter.ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GrossProfitData data = items.get(position);

        // Input must follow this pattern, with an RFC 822 offset such as +0300 directly after the
        // seconds. All three formatters are built fresh on every bind.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZ");
        SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm:ss aa");
        // The output gives the weekday, day, month name, year and 12-hour time with an AM/PM
        // marker, in the default locale.
        SimpleDateFormat showFormat = new SimpleDateFormat("E, dd MMM yyyy hh:mm:ss aa");
        try {
            // A null sale throws here. An unparseable date prints the trace and shows the raw
            // date string as the date text, and the receipt and profit still show.
            Date date = dateFormat.parse(data.getSale().getDate());
            holder.dateText.setText(showFormat.format(date));
        } catch (ParseException e) {
            e.printStackTrace();
            holder.dateText.setText(data.getSale().getDate());
        }

        // The label and receipt number are joined by string concatenation, so a null receipt
        // number shows as "Receipt No: null".
        holder.receiptNoText.setText("Receipt No: " + data.getSale().getReceiptNo());
        // The profit string is parsed the same way as elsewhere: "300" becomes 300.0f, and null or
        // non-numeric text throws.
        holder.totalSaleText.setText(String.valueOf(CurrencyFormatter.getInstance(
        ).formatCurrency(Float.parseFloat(data.getProfit()))));

        // A listener is set on every bind and replaces the one left by an earlier use of this
        // recycled row. A tap therefore opens the sale bound last, which the anonymous class
        // captures through data.
        holder.rowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent= new Intent(context, SaleDetails.class);
                intent.putExtra("receiptNo",data.getSale().getReceiptNo());
                // Without this flag, starting an activity from a context that is not an Activity
                // fails.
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
     * An inner, non-static class, so each holder keeps a reference to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {


        public final View rowView;
        public final TextView dateText;
        public final TextView totalSaleText,receiptNoText;

        public ViewHolder(View rowView) {
            super(rowView);
            this.rowView = rowView;

            // The date goes into the view whose id is name.
            dateText = (TextView) rowView.findViewById(R.id.name);
            totalSaleText = (TextView) rowView.findViewById(R.id.total_sale);
            receiptNoText=(TextView)rowView.findViewById(R.id.receipt_no);

        }
    }

}
