/*
 * RecyclerView adapter that binds out-of-stock products to rows showing a capitalised name and a
 * letter badge in a random material colour. Each row's click sends an authenticated stock request
 * whose answer OutOfStockDetailsCallback handles with this adapter and the tapped product.
 */
package com.talsalio.superior.ui.stock;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.talsalio.superior.R;
import com.talsalio.superior.api.RetrofitProvider;
import com.talsalio.superior.api.SuperiorApi;
import com.talsalio.superior.models.ProductOutOfStock;
import com.talsalio.superior.utils.TokenProvider;

import java.util.List;

/**
 * Lists out-of-stock products. A tap fetches the stock list and opens StockDetails with that
 * product's per-location stock. The context must be an Activity, because the callback casts it.
 */
public class OutOfStockAdapter extends RecyclerView.Adapter<OutOfStockAdapter.ItemViewHolder> {

    /**
     * Held by reference, and both binding and getItemCount read it directly, so any later change
     * to it needs the matching RecyclerView notify call.
     */
    private List<ProductOutOfStock> products;
    /**
     * Used for the Retrofit client and the token on click, and read by the click callback.
     */
    Context context;

    public OutOfStockAdapter(List<ProductOutOfStock> products, Context context){
        this.products = products;
        this.context = context;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.out_of_stock_item, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ItemViewHolder holder, final int position) {
        holder.product = products.get(position);
        final ProductOutOfStock product = products.get(position);
        // Only the first character is upper-cased; for example, "sugar" is shown as "Sugar". An
        // empty product name makes charAt(0) throw.
        char name = Character.toUpperCase(product.getProductName().charAt(0));
        holder.nameView.setText(name + product.getProductName().substring(1, product.getProductName().length()));
        // A new random colour is drawn on every bind, so a row that is rebound when scrolled back
        // into view can change colour.
        final int color = ColorGenerator.MATERIAL.getRandomColor();
        TextDrawable.IConfigBuilder config = TextDrawable.builder().beginConfig();
        config.withBorder(4);
        // Rounded-rectangle badge carrying the capital letter, with border width 4 and corner
        // radius 10.
        final TextDrawable image = config.endConfig().buildRoundRect(name + "", color, 10);
        holder.imageView.setImageDrawable(image);
        // Open the stock details of the product once its stock entries are loaded
        holder.itemView.setOnClickListener(v -> RetrofitProvider.getClient(context).create(SuperiorApi.class)
                .getStock(new TokenProvider().getToken(context))
                .enqueue(new OutOfStockDetailsCallback(this, product)));

    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    /**
     * Looks up the name and image views once in the constructor; product is set again at each
     * bind.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder{

        public ProductOutOfStock product;
        ImageView imageView;

        public final View itemView;
        public final TextView nameView;

        public ItemViewHolder( View itemView) {
            super(itemView);
            this.itemView = itemView;
            nameView = itemView.findViewById(R.id.name);
            imageView = itemView.findViewById(R.id.image);
        }
    }
}
