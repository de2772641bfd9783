/*
 * Lists the user's stock, each row showing a letter badge, the product name, the remaining units
 * and a status colored by stock level. The adapter shows displayedStocks, which starts as the full
 * list and is replaced by filterStocks with either the full list or the rows whose names match.
 * Each row's click listener reads displayedStocks by position and calls openStockDetails, which
 * starts StockDetails with the product's id, name and per-location stock.
 */
package com.talsalio.superior.ui.stock;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.talsalio.superior.R;
import com.talsalio.superior.models.MyStock;
import com.talsalio.superior.models.Stockslocation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StockAdapter extends RecyclerView.Adapter<StockAdapter.StockViewHolder> {
    /**
     * The rows on screen, also read by StockItemClickListener; this can be the very same list
     * object as allStocks.
     */
    List<MyStock> displayedStocks;
    /**
     * Unfiltered source for every search; it is never reassigned after the constructor.
     */
    private final List<MyStock> allStocks;
    StockActionListener listener;
    private Context context;

    public StockAdapter(List<MyStock> allStocks, StockActionListener listener, Context context) {
        this.allStocks = allStocks;
        // Both fields start as the same list, so every row shows until a filter runs.
        this.displayedStocks = allStocks;
        this.listener = listener;
        this.context = context;
    }


    @Override
    public StockViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.stock_items_test, parent, false);

        return new StockViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final StockViewHolder holder, final int position) {
        holder.stock = displayedStocks.get(position);
        holder.remainingUnitsView.setText("" + displayedStocks.get(position).getTotal());
        // getTotal returns text, which is parsed to a double for the level checks. A non-numeric
        // total throws NumberFormatException here.
        double availableStocks = Double.parseDouble(displayedStocks.get(position).getTotal());
        // charAt(0) needs a non-empty name. The capital letter is reused for both the badge and
        // the shown name.
        char ch = displayedStocks.get(position).getProduct().getName().charAt(0);
        char capitalLetter = Character.toUpperCase(ch);
        // A random color is picked on every bind, so a row's badge color can change when the row
        // scrolls back into view.
        int color = ColorGenerator.MATERIAL.getRandomColor();
        TextDrawable drawable = TextDrawable.builder().beginConfig()
                .withBorder(4)
                .endConfig().buildRoundRect(String.valueOf(capitalLetter), color, 10);
        holder.imageView.setImageDrawable(drawable);
        String productName = displayedStocks.get(position).getProduct().getName();
        // Only the first letter is forced to upper case, so "sugar" is shown as "Sugar".
        holder.nameView.setText(capitalLetter + productName.substring(1, productName.length()));
        // "Below reorder" needs stock above 0 and under the reorder level. So 1 unit with reorder
        // level 5 is shown as "Below Reorder Level", while 0 or less is "Out of Stock".
        if (availableStocks < displayedStocks.get(position).getMinimumRequired() && availableStocks != 0.0 && availableStocks > 0) {
            holder.remainingUnitsView.setTextColor(Color.parseColor("#DBCF01"));
            holder.statusView.setText("Below Reorder Level");
        } else if (availableStocks <= 0) {
            holder.remainingUnitsView.setTextColor(Color.parseColor("#f5765d"));
            holder.statusView.setText("Out of Stock");
        } else {
            holder.remainingUnitsView.setTextColor(Color.parseColor("#2fc447"));
            holder.statusView.setText("InStock");
        }
        // Repeats the same three-way test to give the status text the same color as the units
        // text.
        if (availableStocks < displayedStocks.get(position).getMinimumRequired() && availableStocks != 0.0 && availableStocks > 0) {
            holder.statusView.setTextColor(Color.parseColor("#DBCF01"));

        } else if (availableStocks <= 0) {
            holder.statusView.setTextColor(Color.parseColor("#f5765d"));

        } else {
            holder.statusView.setTextColor(Color.parseColor("#2fc447"));
        }

        // The listener keeps the position from bind time and reads displayedStocks when clicked.
        holder.itemView.setOnClickListener(new StockItemClickListener(this, position));

    }

    @Override
    public int getItemCount() {
        return displayedStocks.size();
    }


    /**
     * Matches the query against product names, ignoring case, as a substring. An empty query
     * restores the full list, and any result with no rows shows a centered toast. For the query
     * "Ri", both "rice" and "Brine" match, since each contains "ri".
     */
    public void filterStocks(String text) {
        List<MyStock> filteredStocks = new ArrayList<>();
        new ArrayList<>().addAll(allStocks);
        if (text.equals("")) {
            // The empty case reuses the allStocks object itself rather than copying it.
            filteredStocks = allStocks;
        } else {
            filteredStocks.clear();

            for (MyStock stock : allStocks) {
                String query = text.toLowerCase();
                if (stock.getProduct().getName().toLowerCase().contains(query)) {
                    filteredStocks.add(stock);
                }
            }

        }
        displayedStocks = filteredStocks;
        // A full refresh is used because the whole list object has been replaced.
        notifyDataSetChanged();
        if (displayedStocks.isEmpty()) {
            Toast toast = Toast.makeText(context, "No Item Found", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    public class StockViewHolder extends RecyclerView.ViewHolder {
        public final View itemView;
        public final TextView nameView;
        public final TextView remainingUnitsView;
        public final TextView statusView;
        ImageView imageView;
        public MyStock stock;

        public StockViewHolder(View view) {
            super(view);
            itemView = view;
            nameView = view.findViewById(R.id.name);
            remainingUnitsView = view.findViewById(R.id.remaining_units);
            statusView = view.findViewById(R.id.status);
            imageView = view.findViewById(R.id.image);

        }

        @Override
        public String toString() {
            return super.toString() + " '" + nameView.getText() + "'";
        }


    }



    /**
     * The locations travel as a Serializable extra, so the list passed in must be serializable at
     * runtime or the cast throws. StockDetails reads these three keys back in onCreate.
     */
    public void openStockDetails(String product_name,String product_id,List<Stockslocation> locations) {

        Intent intent = new Intent(context, StockDetails.class)
                .putExtra("product_id", product_id)
                .putExtra("product_name", product_name)
                .putExtra("stocklocation", (Serializable) locations);
        context.startActivity(intent);

    }


}
