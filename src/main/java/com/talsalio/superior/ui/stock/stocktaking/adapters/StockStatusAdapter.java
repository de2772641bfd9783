/*
 * Renders one row per StockStatus, with its stock type as the title and its value as text. The
 * value's color is chosen by comparing the type string against three fixed labels. The type text
 * therefore serves both as the visible title and as the color key, so changing a label's wording
 * changes which color applies.
 */
package com.talsalio.superior.ui.stock.stocktaking.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talsalio.superior.R;
import com.talsalio.superior.models.StockStatus;

import java.util.List;

public class StockStatusAdapter extends RecyclerView.Adapter<StockStatusAdapter.StockStatusViewHolder> {


    private Context context;
    private List<StockStatus> statuses;
    public StockStatusAdapter(Context context, List<StockStatus> statuses) {
        this.context = context;
        this.statuses = statuses;
    }


    @NonNull
    @Override
    public StockStatusViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the context given to the adapter rather than the parent's context.
        View view = LayoutInflater.from(context).inflate(R.layout.stock_status_item, parent, false);
        return new StockStatusViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StockStatusViewHolder holder, int position) {
        holder.titleText.setText(statuses.get(position).getStockType());
        // Concatenating with an empty string hands setText the value as text.
        holder.valueText.setText(""+statuses.get(position).getStockValue());

        // A switch on a String compares with equals, so a type must match a label exactly,
        // including case and spacing. Any other type sets no color and leaves the text color as it
        // already is. A null type throws here.
        switch (statuses.get(position).getStockType()) {
            case "In Stock":
                holder.valueText.setTextColor(Color.parseColor("#2fc447"));
                break;
            case "Below Reorder Level":
                holder.valueText.setTextColor(Color.parseColor("#DBCF01"));
                break;
            case "Out of Stock":
                holder.valueText.setTextColor(Color.parseColor("#f5765d"));
                break;
        }
    }

    @Override
    public int getItemCount() {
        return statuses.size();
    }

    class StockStatusViewHolder extends RecyclerView.ViewHolder {

        TextView valueText, titleText;
        public StockStatusViewHolder(View itemView) {
            super(itemView);
            valueText = itemView.findViewById(R.id.txtValue);
            titleText = itemView.findViewById(R.id.txtTitle);

        }
    }
}
