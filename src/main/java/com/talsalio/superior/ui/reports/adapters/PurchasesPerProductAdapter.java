/*
 * Lists purchases per product. Each row shows the product name and its purchase amount as
 * currency, in the shared product_sales_list layout. The held list is read by position on every
 * bind. Rows have no click handling. The date range passed to the constructor is stored with the
 * other fields.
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
import com.talsalio.superior.models.PurchasesPerProduct;
import com.talsalio.superior.utils.CurrencyFormatter;

import java.util.List;

public class PurchasesPerProductAdapter extends RecyclerView.Adapter<PurchasesPerProductAdapter.ViewHolder> {
    private List<PurchasesPerProduct> items;
    Context context;
    String fromDate,toDate;

    public PurchasesPerProductAdapter(List<PurchasesPerProduct> items, Context context, String fromDate,
                                      String toDate) {
        this.items = items;
        this.context=context;
        this.fromDate=fromDate;
        this.toDate=toDate;
    }

    @NonNull
    @Override
    public PurchasesPerProductAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_sales_list, parent, false);
        PurchasesPerProductAdapter.ViewHolder vh = new PurchasesPerProductAdapter.ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The position is within 0..getItemCount()-1, as RecyclerView guarantees.
        PurchasesPerProduct data = items.get(position);

        // A null product throws here before any text is set.
        holder.nameText.setText(String.valueOf(data.getProduct().getName()));
        // The purchase amount is text. "75.25" becomes 75.25f, and null or non-numeric text throws
        // and fails the bind.
        holder.totalSaleText.setText(String.valueOf(CurrencyFormatter.getInstance(
        ).formatCurrency(Float.parseFloat(data.getPurchase()))));


    }

    @Override
    public int getItemCount() {
        // The size is read live from the list, so an empty list shows no rows.
        return items.size();
    }

    /**
     * Finds the name and total views once per inflated row, so binding only sets their text.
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
