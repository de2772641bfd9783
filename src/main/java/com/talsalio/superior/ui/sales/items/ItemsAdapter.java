/*
 * Lists the products of one sale inside a sales card, one row per product, showing its name and a
 * line of units and price. FilteredSalesAdapter builds one for each bound card, and it reads the
 * list it is given by reference. Rows are inflated from single_sale_item_layout, and their text
 * views are found through ResourceIds.
 */
package com.talsalio.superior.ui.sales.items;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talsalio.superior.R;
import com.talsalio.superior.ResourceIds;
import com.talsalio.superior.models.ItemsSoldFromServer;

import java.util.List;

public final class ItemsAdapter extends RecyclerView.Adapter<ItemsAdapter.ItemViewHolder> {

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        TextView name = holder.getName();
        name.setText(this.items.get(position).getProductName());
        TextView price = holder.getPrice();
        // Joins the raw units and price strings, so 2 and 50 give 2 @ 50; a price of None is shown
        // as it is, unlike in the card totals.
        price.setText(this.items.get(position).getUnits() + " @ " + this.items.get(position).getPrice());
        // Skipped if the product name is null or empty.
        String productName = this.items.get(position).getProductName();
        if (productName != null && !productName.isEmpty()) {
            Character.toUpperCase(productName.charAt(0));
        }

    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public ItemsAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the stored context rather than the parent's, and leaves attaching to
        // RecyclerView.
        View view =LayoutInflater.from(this.context).inflate(
                R.layout.single_sale_item_layout,
                parent,
                false);
        return new ItemsAdapter.ItemViewHolder(view);
    }

    public ItemsAdapter(List<ItemsSoldFromServer> items, Context context) {

        this.items = items;
        this.context = context;
    }

    private List<ItemsSoldFromServer> items;
    private Context context;

    /**
     * Keeps the two text views found once at creation, so binding does not search the layout
     * again.
     */
    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        public final TextView getName() {
            return this.name;
        }

        public final TextView getPrice() {
            return this.price;
        }

        public ItemViewHolder(View view) {
            super(view);
            this.rootView = view;
            this.name = (TextView)view.findViewById(ResourceIds.productName);
            this.price = (TextView)view.findViewById(ResourceIds.price);
        }

        private final View rootView;
        private TextView name;
        private TextView price;
    }
}
