/*
 * Lists stock in transit, one row per item, showing the product name, quantity in units, reason
 * and a receive button. The button gets a TransitItemClickListener bound to the row position,
 * which asks for confirmation and then confirms the transfer through the API. getItems and
 * getContext let those listeners and ReceiveCallback reach the list and the context, and the
 * context is also used to inflate the rows.
 */
package com.talsalio.superior.ui.stock.transfer.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talsalio.superior.R;
import com.talsalio.superior.models.StockInTransit;

import java.text.SimpleDateFormat;
import java.util.List;

public final class TransitAdapter extends RecyclerView.Adapter<TransitAdapter.TransitViewHolder> {
    private List<StockInTransit> items;
    private Context context;

    /**
     * Static, so holders keep no reference to the adapter. Each holder looks up its views once.
     */
    public static final class TransitViewHolder extends RecyclerView.ViewHolder {
        private final View itemView;
        private TextView nameText;
        private TextView quantityText;
        private TextView reasonText;
        private Button receiveButton;

        public TransitViewHolder(View view) {
            super(view);
            this.itemView = view;
            this.nameText = (TextView) view.findViewById(R.id.product_name);
            this.quantityText = (TextView) view.findViewById(R.id.quantity);
            this.reasonText = (TextView) view.findViewById(R.id.reason);
            this.receiveButton = (Button) view.findViewById(R.id.receive);
        }

        public final TextView getNameText() {
            return this.nameText;
        }

        public final TextView getQuantityText() {
            return this.quantityText;
        }

        public final TextView getReasonText() {
            return this.reasonText;
        }

        public final Button getReceiveButton() {
            return this.receiveButton;
        }
    }

    public TransitAdapter(List<StockInTransit> list, Context context) {
        super();
        this.items = list;
        this.context = context;
    }

    
    @Override
    public void onBindViewHolder(TransitViewHolder viewHolder, int position) {
        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        new SimpleDateFormat("E, dd MMM yyyy");
        // Writes the bound item's toString to the error log on every bind.
        Log.e("Items on transit ", "" + this.items.get(position));
        // The name text shows the product, or is cleared when the product is null.
        if (this.items.get(position).getProduct() != null) {
            TextView nameText = viewHolder.getNameText();
            nameText.setText(this.items.get(position).getProduct());
        } else {
            viewHolder.getNameText().setText("");
        }
        TextView quantityText = viewHolder.getQuantityText();
        // A quantity of 12 shows "12 Units". The leading empty string makes the whole expression a
        // String.
        quantityText.setText("" + this.items.get(position).getQuantity() + " Units");
        TextView reasonText = viewHolder.getReasonText();
        reasonText.setText(this.items.get(position).getReason());
        // The listener is replaced on every bind so a recycled button targets the newly bound
        // position.
        viewHolder.getReceiveButton().setOnClickListener(new TransitItemClickListener(this, position));
    }

    
    @Override
    public int getItemCount() {
        return this.items.size();
    }

    
    @Override
    public TransitViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflates with the adapter's context rather than the parent's, so rows take that
        // context's theme.
        View view = LayoutInflater.from(this.context).inflate(R.layout.stock_in_transit_item, viewGroup, false);
        return new TransitViewHolder(view);
    }

    /**
     * Returns the list itself, which the click listeners index by their stored position.
     */
    public final List<StockInTransit> getItems() {
        return this.items;
    }

    public final Context getContext() {
        return this.context;
    }
}
