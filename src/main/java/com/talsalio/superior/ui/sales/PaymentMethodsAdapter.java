/*
 * RecyclerView adapter that shows one row per PaymentMethodsData entry, each with a label for the
 * entry's type code and its total amount formatted by CurrencyFormatter. Rows reuse the
 * product_sales_list layout and write into its name and total_sale text views.
 */
package com.talsalio.superior.ui.sales;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talsalio.superior.R;
import com.talsalio.superior.models.PaymentMethodsData;
import com.talsalio.superior.utils.CurrencyFormatter;

import java.util.List;

public class PaymentMethodsAdapter extends RecyclerView.Adapter<PaymentMethodsAdapter.PaymentMethodViewHolder> {
    /**
     * Held as passed in; the adapter only reads it by position, so changes made by the caller
     * appear after the adapter is notified.
     */
    private List<PaymentMethodsData> paymentMethods;
    Context context;

    public PaymentMethodsAdapter(List<PaymentMethodsData> paymentMethods, Context context) {

        this.paymentMethods = paymentMethods;
        this.context = context;
    }


    @Override
    public void onBindViewHolder(final PaymentMethodViewHolder holder, int position) {

        PaymentMethodsData item = paymentMethods.get(position);

        // The codes b, c, m and r get a label; any other code is shown as the code itself.
        switch (item.getType()) {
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
                holder.nameText.setText(item.getType());
                break;
        }

        // The amount goes through the shared CurrencyFormatter instance, so every row uses the
        // same currency format.
        holder.valueText.setText(String.valueOf(CurrencyFormatter.getInstance().formatCurrency(item.getTotalAmount())));

        // The listener does nothing, but setting it makes the row clickable and gives it touch
        // feedback.
        holder.rootView.setOnClickListener(view -> {});
    }

    @Override
    public int getItemCount() {
        // Follows the list size, so an empty list shows no rows.
        return paymentMethods.size();
    }

    @Override
    public PaymentMethodViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself; the
        // parent still supplies the layout params.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.product_sales_list, parent, false);
        return new PaymentMethodViewHolder(view);
    }

    /**
     * Looks up the row's two text views once, when the holder is created, so each bind only sets
     * their text.
     */
    public class PaymentMethodViewHolder extends RecyclerView.ViewHolder {
        public final View rootView;
        public final TextView nameText;
        public final TextView valueText;


        public PaymentMethodViewHolder(View view) {
            super(view);
            rootView = view;
            nameText = (TextView) view.findViewById(R.id.name);
            valueText = (TextView) view.findViewById(R.id.total_sale);


        }
    }

}
