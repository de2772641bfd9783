/*
 * Lists stock entries in a RecyclerView so a product can be picked for a transfer, showing each
 * product's name, stock total and a round letter avatar. The adapter keeps a full list and a
 * filtered list, and rows and counts always come from the filtered one. filterStocks or the
 * ProductFilter from getFilter replaces the filtered list and then calls notifyDataSetChanged.
 * Tapping a row hands the stock, the row's size and screen position and the avatar drawable to the
 * activity through ProductClickListener.
 */
package com.talsalio.superior.ui.stock.transfer.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.talsalio.superior.R;
import com.talsalio.superior.models.MyStock;
import com.talsalio.superior.ui.stock.transfer.AddTransferProductActivity;

import java.util.ArrayList;
import java.util.List;

public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ProductViewHolder> implements Filterable {
    /**
     * Overwritten on every bind, so it holds the avatar of the row bound most recently.
     * ProductClickListener reads this shared field at click time.
     */
    TextDrawable letterDrawable;
    List<MyStock> stocks;
    /**
     * Starts as the same list object as stocks and is replaced, never edited, by filtering.
     */
    List<MyStock> filteredStocks;
    private String searchText;
    Context context;
    /**
     * A random material colour picked on each bind, so a row's avatar colour can change when the
     * row is rebound.
     */
    int color;
    AddTransferProductActivity activity;


    public class ProductViewHolder extends RecyclerView.ViewHolder {
        public final View itemView;
        public final TextView nameText;
        public final TextView priceText;
        public final ImageView image;
        public MyStock stock;

        public ProductViewHolder(View view) {
            super(view);
            this.itemView = view;
            this.nameText = (TextView) view.findViewById(R.id.name);
            this.priceText = (TextView) view.findViewById(R.id.retail_price);
            this.image = (ImageView) view.findViewById(R.id.image);
        }

        @Override 
        public String toString() {
            return super.toString() + " '" + this.nameText.getText() + "'";
        }
    }

    public ProductAdapter(List<MyStock> list, AddTransferProductActivity addTransferProductActivity, Context context, String searchText) {
        this.stocks = list;
        // Both fields point at one list, so until a filter runs, every stock is shown.
        this.filteredStocks = list;
        this.searchText = searchText;
        this.context = context;
        this.activity = addTransferProductActivity;
    }

    
    @Override 
    public void onBindViewHolder(ProductViewHolder productViewHolder, int position) {
        productViewHolder.stock = this.filteredStocks.get(position);
        productViewHolder.nameText.setText(this.filteredStocks.get(position).getProduct().getName());
        productViewHolder.priceText.setText("Stock: " + this.filteredStocks.get(position).getTotal());
        // The product name must have at least one character, because charAt(0) throws on an empty
        // name.
        char upperCase = Character.toUpperCase(this.filteredStocks.get(position).getProduct().getName().charAt(0));
        ArrayList palette = new ArrayList();
        palette.add(Integer.valueOf(Color.parseColor("#9d9fa3")));
        palette.add(Integer.valueOf(Color.parseColor("#7f8486")));
        palette.add(Integer.valueOf(Color.parseColor("#646969")));
        palette.add(Integer.valueOf(Color.parseColor("#4c4f4d")));
        palette.add(Integer.valueOf(Color.parseColor("#353634")));
        this.color = ColorGenerator.MATERIAL.getRandomColor();
        // Letter avatar built from the product's initial
        TextDrawable.IConfigBuilder builder = TextDrawable.builder().beginConfig();
        // Border width 4. buildRoundRect below draws the initial on this bind's colour with corner
        // radius 10.
        builder.withBorder(4);
        this.letterDrawable = builder.endConfig().buildRoundRect("" + upperCase, this.color, 10);
        productViewHolder.image.setImageDrawable(this.letterDrawable);
        // The listener keeps the position from bind time. The adapter rebinds rows after
        // notifyDataSetChanged.
        productViewHolder.itemView.setOnClickListener(new ProductClickListener(this, position));
    }


    /**
     * Matches names case-insensitively by substring, so the query "cola" keeps a product named
     * "Coca-Cola". An empty query restores the full list itself rather than a copy.
     */
    public void filterStocks(String query) {
        ArrayList matches = new ArrayList();
        matches.addAll(this.stocks);
        if (query.equals("")) {
            this.filteredStocks = this.stocks;
        } else {
            matches.clear();
            for (MyStock myStock : this.stocks) {
                if (myStock.getProduct().getName().toLowerCase().contains(query.toLowerCase())) {
                    matches.add(myStock);
                }
            }
            this.filteredStocks = matches;
        }
        notifyDataSetChanged();
        // The toast also appears when the full list is empty and the query is empty.
        if (this.filteredStocks.isEmpty()) {
            Toast toast = Toast.makeText(this.context, "No Product Item Found", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    
    @Override 
    public int getItemCount() {
        return this.filteredStocks.size();
    }

    
    @Override 
    public ProductViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ProductViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.product_item, viewGroup, false));
    }

    @Override 
    public Filter getFilter() {
        // Each call returns a new filter that works on this adapter's lists.
        return new ProductFilter(this);
    }
}
