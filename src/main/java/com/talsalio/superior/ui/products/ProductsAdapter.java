/*
 * RecyclerView adapter for product rows that keeps two lists: allProducts, the full data, and
 * filteredProducts, the rows shown. Both start as the same list passed in. searchProducts, or the
 * ProductFilter from getFilter, later points filteredProducts at a narrower list. Each bound row
 * gets a name, a price, an image from a file path or a letter avatar, and a ProductClickListener
 * that acts according to purpose. One constructor serves ProductsActivity and the other a
 * fragment's selection listener; each leaves the other caller's field null.
 */
package com.talsalio.superior.ui.products;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import com.talsalio.superior.models.Products;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ProductsAdapter extends RecyclerView.Adapter<ProductsAdapter.ProductViewHolder> implements Filterable {

    /**
     * Overwritten with a random colour on every bind, so it holds the colour of the most recently
     * bound row; ProductClickListener sends this value.
     */
    int avatarColor;
    ProductsFragment.ProductSelectionListener resultHandler;
    Context context;
    List<Products> allProducts, filteredProducts;
    String purpose;
    ProductsActivity activity;
    /**
     * Used by ProductsActivity; resultHandler stays null, and ProductClickListener reaches the
     * screen through the activity field.
     */
    public ProductsAdapter(List<Products> products, ProductsActivity activity, Context context, String purpose) {
        this.allProducts = products;
        this.filteredProducts = products;
        this.purpose = purpose;
        this.context = context;
        this.activity = activity;

    }

    /**
     * For a fragment's selection listener; activity stays null here.
     */
    public ProductsAdapter(List<Products> productsList, ProductsFragment.ProductSelectionListener resultHandler, Context context, String action) {
        this.allProducts = productsList;
        this.resultHandler = resultHandler;
        this.filteredProducts = productsList;
        this.purpose = action;
        this.context = context;

    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.product_item, parent, false);
        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, int position) {
        holder.product = filteredProducts.get(position);
        holder.nameView.setText(filteredProducts.get(position).getName());
        holder.priceView.setText("Ksh " + filteredProducts.get(position).getRetailPrice() + "/=");

        // The avatar letter is the first character of the name, upper-cased; for example "milk"
        // gives "M".
        final char letter = Character.toUpperCase(filteredProducts.get(position).getName().charAt(0));
        final List<Integer> colorArray = new ArrayList<>();
        colorArray.add(Color.parseColor("#9d9fa3"));
        colorArray.add(Color.parseColor("#7f8486"));
        colorArray.add(Color.parseColor("#646969"));
        colorArray.add(Color.parseColor("#4c4f4d"));
        colorArray.add(Color.parseColor("#353634"));

        // A new random colour is picked on each bind, so a row's avatar colour can change when it
        // scrolls back into view.
        avatarColor = ColorGenerator.MATERIAL.getRandomColor();
        TextDrawable.IConfigBuilder builder = TextDrawable.builder().beginConfig();
        builder.withBorder(4);
        // Built for every row, but used only when the product has no image path.
        TextDrawable drawable = builder.endConfig().buildRoundRect(letter + "", avatarColor, 10);

        if (filteredProducts.get(position).getProductImage() != null) {
            // A non-null path is decoded as a local file; this branch never shows the letter
            // avatar.
            Bitmap myBitmap = BitmapFactory.decodeFile((new File(filteredProducts.get(position).getProductImage())).getPath());
            holder.imageView.setImageBitmap(myBitmap);
        } else {
            holder.imageView.setImageDrawable(drawable);
        }
        // A fresh listener on each bind captures this position for the click.
        holder.rootView.setOnClickListener(new ProductClickListener(this, position));
    }

    /**
     * Synchronous counterpart to ProductFilter: the same case-insensitive substring match runs on
     * the calling thread. An empty query shows allProducts itself. For example, "tea" over Tea,
     * Green Tea and Milk leaves the first two. A toast appears whenever the result is empty,
     * including an empty query over no products.
     */
    public void searchProducts(String charSequence) {
        List<Products> stringList = new ArrayList<>();
        ArrayList<Products> filterList = new ArrayList<>();
        filterList.addAll(allProducts);
        if (charSequence.equals("")) {
            stringList = allProducts;
        } else {
            stringList.clear();
            for (Products product : allProducts) {
                if (product.getName().toLowerCase().contains(charSequence.toLowerCase())) {
                    stringList.add(product);
                }
            }
        }
        filteredProducts = stringList;
        notifyDataSetChanged();
        if (filteredProducts.isEmpty()) {
            Toast toast = Toast.makeText(context, "No Product Item Found", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }

    }

    @Override
    public int getItemCount() {
        return filteredProducts.size();
    }

    @Override
    public Filter getFilter() {
        return new ProductFilter(this);
    }

    public class ProductViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final TextView priceView;
        public final ImageView imageView;
        public final View rootView;
        public Products product;

        public ProductViewHolder(View view) {
            super(view);
            rootView = view;
            nameView = (TextView) view.findViewById(R.id.name);
            priceView = (TextView) view.findViewById(R.id.retail_price);
            imageView = view.findViewById(R.id.image);
        }

        @Override
        public String toString() {
            return super.toString() + " '" + nameView.getText() + "'";
        }


    }


}
