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
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import c.a.a.b_2;

import com.talsalio.superior.R;
import com.talsalio.superior.db.Local_Db;
import com.talsalio.superior.models.ProductOutOfStock;

import java.util.List;

/**
 * Lists out-of-stock products. A tap opens StockDetails for that product's first stock entry. The
 * context must be an Activity that is also a LifecycleOwner, because the click handler casts it to
 * both.
 */
public class OutOfStockAdapter extends RecyclerView.Adapter<OutOfStockAdapter.ItemViewHolder> {

    private List<ProductOutOfStock> products;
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
        // The holder keeps its product because holders are reused across positions.
        holder.product = products.get(position);
        final ProductOutOfStock product = products.get(position);
        // Product names must not be empty, because charAt(0) throws on an empty string. Only the
        // first character is upper-cased.
        char name = Character.toUpperCase(product.getProductName().charAt(0));
        holder.nameView.setText(name + product.getProductName().substring(1, product.getProductName().length()));
        // This is final so the click handler passes the same colour to StockDetails as "color".
        final int color2 = c.a.a.a.a_2.b.a();
        b_2.c_2 config = b_2.a().b();
        config.a(4);
        final b_2 image = config.a().a(name + "", color2, 10);
        holder.imageView.setImageDrawable(image);
        // Open the stock details of the product once its stock entries are loaded
        holder.itemView.setOnClickListener(v -> Local_Db.getInstance(context)
                .getStockDao()
                .getStocksByProductId(product.getProductId())
                .observe((LifecycleOwner) context, stock -> {
                    // A null or empty list starts nothing. Only the first stock entry is sent on.
                    if (stock != null && !stock.isEmpty()) {
                        Intent detail = new Intent(context, StockDetails.class);
                        detail.putExtra("stock", stock.get(0));
                        detail.putExtra("color", color2);
                        context.startActivity(detail);
                        ((Activity)context).overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
                    }
                }
        ));

    }

    @Override
    public int getItemCount() {
        return products.size();
    }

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
