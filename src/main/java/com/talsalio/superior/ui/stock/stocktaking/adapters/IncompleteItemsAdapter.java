/*
 * Lists stock-taking entries that are not yet complete, each with a letter badge, a name, a status
 * label and an action button that opens AddStockCountActivity for that product. Rows come from
 * filteredItems, which starts as the caller's list and is replaced by filter with the
 * case-insensitive name matches. The button label and the status depend on whether a new quantity
 * has been recorded. The view holder keeps the layout's original button text so that recycled rows
 * can be reset.
 */
package com.talsalio.superior.ui.stock.stocktaking.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;

import com.talsalio.superior.R;
import com.talsalio.superior.models.StocksTaking;
import com.talsalio.superior.ui.stock.stocktaking.AddStockCountActivity;

import java.util.ArrayList;
import java.util.List;

public class IncompleteItemsAdapter extends RecyclerView.Adapter<IncompleteItemsAdapter.IncompleteItemViewHolder> {
    private List<StocksTaking> items;
    private List<StocksTaking> filteredItems;
    Context context;

    public IncompleteItemsAdapter(List<StocksTaking> mItems, Context mContext) {
        items = mItems;
        context = mContext;
        filteredItems = mItems;
    }

    @Override
    public void onBindViewHolder(@NonNull final IncompleteItemsAdapter.IncompleteItemViewHolder holder, final int position) {
        holder.taking = filteredItems.get(position);
        StocksTaking taking = filteredItems.get(position);
        // The product name must be non-empty, since charAt(0) throws on an empty string. For
        // example, "bread" is shown as "Bread" with a "B" badge.
        char c = Character.toUpperCase(taking.getProductName().charAt(0));
        holder.nameText.setText(c + taking.getProductName().substring(1, taking.getProductName().length()));
        // A new random color is drawn on every bind, so a row's badge color can change when the
        // row is rebound.
        int color = ColorGenerator.MATERIAL.getRandomColor();
        TextDrawable.IConfigBuilder config = TextDrawable.builder().beginConfig();
        config.withBorder(4);
        TextDrawable drawable = config.endConfig().buildRoundRect("" + c, color, 10);

        holder.imageView.setImageDrawable(drawable);

        // A new quantity above zero counts as started, e.g. 3 shows "Started" and 0 shows "Not
        // Started"; the not-started branch restores the layout's button text.
        if (taking.getNewQuantity() > 0)
        {
            holder.actionButton.setText("Continue");
            holder.statusText.setText("Started");
        }else {
            holder.actionButton.setText(holder.defaultActionText);
            holder.statusText.setText("Not Started");
        }

        // The click builds an intent that carries the whole entry plus its product id and name as
        // separate extras. Passing the entry requires StocksTaking to be a type putExtra accepts,
        // such as Parcelable or Serializable.
        holder.actionButton.setOnClickListener((view) -> {

            Intent i = new Intent(context, AddStockCountActivity.class);
            i.putExtra("stockproduct", taking);
            i.putExtra("productId", taking.getProductId());
            i.putExtra("productName", taking.getProductName());
            // NEW_TASK lets startActivity run even when the given context is not an Activity.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);

        });

    }

    /**
     * Filters the items by product name; an empty query shows all items.
     */
    public void filter(String text) {
        List<StocksTaking> temp = new ArrayList();
        List<StocksTaking> temp2 = new ArrayList();
        temp2.addAll(items);
        // An empty query shows every item by pointing at the full list itself.
        if (text.equals("")) {
            temp = items;

        } else {
            temp.clear();
            //addd value to temp
            for (StocksTaking d : items) {
                //use .toLowerCase() for better matches
                if (d.getProductName().toLowerCase().contains(text.toLowerCase())) {
                    temp.add(d);
                }
            }
        }
        //update recyclerview
        filteredItems=temp;
        // Redraws every row since the whole list may have changed, then tells the user when no
        // entry matched.
        notifyDataSetChanged();
        if (filteredItems.isEmpty()) {
            Toast toast = Toast.makeText(context, "No Item Found", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER,0,0);
            toast.show();
        }

    }

    @Override
    public int getItemCount() {
        return filteredItems.size();
    }

    @NonNull
    @Override
    public IncompleteItemViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.stock_taking_item, parent, false);
        return new IncompleteItemViewHolder(view);
    }

    /**
     * Holds the row's views, looked up once per inflated layout.
     */
    public class IncompleteItemViewHolder extends RecyclerView.ViewHolder {
        public final View view;
        public final TextView nameText;
        public final TextView statusText;
        ImageView imageView;


        public Button actionButton;

        /**
         * Read once in the constructor, before any bind has changed the button, so it holds the
         * label from the inflated layout.
         */
        private final CharSequence defaultActionText;

        public StocksTaking taking;

        public IncompleteItemViewHolder(View view) {
            super(view);
            this.view = view;
            nameText = view.findViewById(R.id.name);
            statusText = view.findViewById(R.id.txtStatus);
            imageView = view.findViewById(R.id.image);
            actionButton = view.findViewById(R.id.btn_action);
            defaultActionText = actionButton.getText();
            imageView = view.findViewById(R.id.image);
        }
    }
}
