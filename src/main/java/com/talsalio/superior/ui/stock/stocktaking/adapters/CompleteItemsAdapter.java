/*
 * Shows completed stock-taking entries in a RecyclerView, one row per entry with a letter badge,
 * the product name and its new quantity, plus a popup menu whose choices go to
 * MoreMenuClickListener. The adapter keeps the full list and a filtered list. filter replaces the
 * filtered list, and getItemCount and the row text read from it, so rows follow the latest query.
 * Both lists start as the caller's list, so every item shows until filter is first called.
 */
package com.talsalio.superior.ui.stock.stocktaking.adapters;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;

import com.talsalio.superior.R;
import com.talsalio.superior.models.StocksTaking;

import java.util.ArrayList;
import java.util.List;

public class CompleteItemsAdapter extends RecyclerView.Adapter<CompleteItemsAdapter.CompleteItemViewHolder> {
    private List<StocksTaking> items;
    /**
     * The list that rows are drawn from. After an empty query it is the very same list object as
     * items; otherwise it is a fresh list of matches.
     */
    private List<StocksTaking> filteredItems;
    Context context;

    public CompleteItemsAdapter(List<StocksTaking> mItems, Context mContext) {
        items = mItems;
        context = mContext;
        filteredItems = mItems;
    }

    @Override
    public void onBindViewHolder(@NonNull final CompleteItemViewHolder holder, final int position) {
        holder.taking = items.get(position);
        StocksTaking taking = filteredItems.get(position);

        // The product name must be non-empty, since charAt(0) throws on an empty string. Its first
        // letter is upper-cased for both the title and the badge, e.g. "milk" shows as "Milk" with
        // an "M" badge.
        char c = Character.toUpperCase(taking.getProductName().charAt(0));
        holder.nameText.setText(c + taking.getProductName().substring(1, taking.getProductName().length()));
        // A random material color is drawn on every bind, so a product's badge color can change
        // when its row is rebound after scrolling or filtering.
        int color = ColorGenerator.MATERIAL.getRandomColor();
        TextDrawable.IConfigBuilder config = TextDrawable.builder().beginConfig();
        config.withBorder(4);
        TextDrawable drawable = config.endConfig().buildRoundRect("" + c, color, 10);

        holder.imageView.setImageDrawable(drawable);

        holder.countText.setText(String.valueOf(taking.getNewQuantity()));


        // A fresh popup is built on each click, and its listener captures the entry bound to this
        // row at bind time.
        holder.moreButton.setOnClickListener((view) -> {
            PopupMenu menu = new PopupMenu(context, view);
            menu.setOnMenuItemClickListener(new MoreMenuClickListener(CompleteItemsAdapter.this, taking));
            menu.inflate(R.menu.menu_items_more);
            menu.show();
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
        // Redraws every row because the whole list may differ. The toast below fires whenever
        // nothing is left, including an empty query over an empty list.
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
    public CompleteItemViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.complete_stock_taking_item, parent, false);
        return new CompleteItemViewHolder(view);
    }

    /**
     * Looks up the row's views once per inflated layout so that binding only has to set values.
     */
    public class CompleteItemViewHolder extends RecyclerView.ViewHolder {
        public final View view;
        public final TextView nameText;
        public final TextView statusText;
        public final TextView countText;
        ImageView imageView;
        ImageView moreButton;

        public StocksTaking taking;

        public CompleteItemViewHolder(View view) {
            super(view);
            this.view = view;
            nameText = view.findViewById(R.id.name);
            statusText = view.findViewById(R.id.txtStatus);
            countText = view.findViewById(R.id.txtstockCount);
            imageView = view.findViewById(R.id.image);
            moreButton = view.findViewById(R.id.more);
        }
    }
}
