/*
 * Binds a list of per-payment-method sales totals to RecyclerView rows, one row per list entry,
 * each showing a display name for the method and its formatted total. Rows are inflated from the
 * shared product_sales_list layout, so that layout must hold the name and total_sale views the
 * holder looks up.
 */
package com.talsalio.superior.ui.reports.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talsalio.superior.R;
import com.talsalio.superior.models.PaymentMethodSaleData;
import com.talsalio.superior.utils.CurrencyFormatter;

import java.util.List;

/**
 * The list is held by reference, so changes to it show only after the owner notifies the adapter.
 */
public class PaymentMethodSalesAdapter extends RecyclerView.Adapter<PaymentMethodSalesAdapter.PaymentMethodViewHolder> {
    private List<PaymentMethodSaleData> paymentMethodSales;
    Context context;

    public PaymentMethodSalesAdapter(List<PaymentMethodSaleData> paymentMethodSales, Context context) {
        this.paymentMethodSales = paymentMethodSales;
        this.context = context;
    }

    public class PaymentMethodViewHolder extends RecyclerView.ViewHolder {
        public final View itemView;
        public final TextView nameText;
        public final TextView totalText;

        public PaymentMethodViewHolder(View view) {
            super(view);
            itemView = view;
            // Views are looked up once per holder and reused on every later bind of that holder.
            nameText = (TextView) view.findViewById(R.id.name);
            totalText = (TextView) view.findViewById(R.id.total_sale);
        }
    }

    @Override
    public PaymentMethodViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false keeps the inflater from attaching the row itself, because RecyclerView
        // adds it to the parent.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.product_sales_list, parent, false);
        return new PaymentMethodViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PaymentMethodViewHolder holder, int position) {
        PaymentMethodSaleData paymentMethodSalesData = paymentMethodSales.get(position);

        // Maps one-letter method codes to display names. A null code throws here. An unrecognised
        // code is shown as the code itself.
        switch(paymentMethodSalesData.getMethod().getId()){
            case "b":
                holder.nameText.setText("Bank");
                break;
            case "c":
                holder.nameText.setText("Cash");
                break;
            case "m":
                holder.nameText.setText("M-Pesa");
                break;
            case "r":
                holder.nameText.setText("Credit");
                break;
            default:
                holder.nameText.setText(paymentMethodSalesData.getMethod().getId());
                break;
        }

        // The sales figure goes through Float.valueOf into the shared CurrencyFormatter instance,
        // and String.valueOf turns the result into the text set on the row.
        holder.totalText.setText(String.valueOf(CurrencyFormatter.getInstance().formatCurrency(Float.valueOf(paymentMethodSalesData.getSales()))));

        // Click listeners
        holder.itemView.setOnClickListener(v -> {
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the list size, so an empty list shows no rows.
        return paymentMethodSales.size();
    }
}
