/*
 * Lists products with name, price and either an image or a letter tile. It can be searched in two
 * ways: getFilter gives a ProductFilter2 that filters off the UI thread, and filterProducts
 * filters at once on the calling thread. Both replace filteredProducts, which every bind and click
 * reads, while products stays the full list. A row tap goes to ProductItemActionListener, which
 * uses mode, the activity fields and the tile fields kept here.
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
import com.talsalio.superior.ui.purchases.receive_purchases.AddPurchaseProductActivity;
import com.talsalio.superior.ui.sales.AddSaleProductsActivity;
import com.talsalio.superior.ui.stock.transfer.AddTransferProductActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ProductsAdapter2 extends RecyclerView.Adapter<ProductsAdapter2.ProductViewHolder> implements Filterable {
    /**
     * The full list; both search paths read it and neither changes it.
     */
    List<Products> products;
    /**
     * Starts as the same list object as products, and a search swaps in another list; row and
     * click positions index into this list.
     */
    List<Products> filteredProducts;
    String mode;
    Context context;
    AddPurchaseProductActivity purchaseActivity;
    AddSaleProductsActivity saleActivity;
    AddTransferProductActivity transferActivity;
    /**
     * tileDrawable and tileColor are overwritten on every bind, so a click reads the values of the
     * row bound most recently.
     */
    TextDrawable tileDrawable;
    int tileColor;
    ProductsFragment.ProductSelectionListener itemListener;


    /**
     * Each constructor sets only one of the two activity fields, and the ForResult click uses that
     * field to decide where the product goes.
     */
    public ProductsAdapter2(List<Products> products, AddPurchaseProductActivity activity, Context context, String mode) {
        this.products = products;
        this.filteredProducts = products;
        this.mode = mode;
        this.context = context;
        this.purchaseActivity = activity;

    }

    public ProductsAdapter2(List<Products> products, AddSaleProductsActivity activity, Context context, String mode) {
        this.products = products;
        this.filteredProducts = products;
        this.mode = mode;
        this.context = context;
        this.saleActivity = activity;

    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_item, parent, false);
        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ProductViewHolder holder, final int position) {


        holder.product = filteredProducts.get(position);
        holder.nameText.setText(filteredProducts.get(position).getName());
        holder.priceText.setText("Ksh " + filteredProducts.get(position).getRetailPrice() + "/=");
        // charAt(0) requires a non-empty product name.
        char letter = filteredProducts.get(position).getName().charAt(0);
        letter = Character.toUpperCase(letter);
        List<Integer> colorList = new ArrayList<>();
        colorList.add(Color.parseColor("#9d9fa3"));
        colorList.add(Color.parseColor("#7f8486"));
        colorList.add(Color.parseColor("#646969"));
        colorList.add(Color.parseColor("#4c4f4d"));
        colorList.add(Color.parseColor("#353634"));

        // A random material color is drawn on each bind, so a row's tile color can change when it
        // scrolls back into view.
        tileColor = ColorGenerator.MATERIAL.getRandomColor();
        TextDrawable.IConfigBuilder builder = TextDrawable.builder().beginConfig();
        builder.withBorder(4);
        // Example: a product named "sugar" gets a rounded tile showing "S", with border width 4
        // and corner radius 10.
        tileDrawable = builder.endConfig().buildRoundRect("" + letter, tileColor, 10);

        if (filteredProducts.get(position).getProductImage() != null) {
            File file = new File(filteredProducts.get(position).getProductImage());
            // decodeFile returns null when the file cannot be decoded, which leaves the image view
            // empty.
            Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
            holder.imageView.setImageBitmap(bitmap);

        } else {
            holder.imageView.setImageDrawable(tileDrawable);

        }

        holder.itemView.setOnClickListener(new ProductItemActionListener(this, position));

    }

    @Override
    public Filter getFilter() {
        return new ProductFilter2(this);
    }

    /**
     * Unlike getFilter, this runs on the caller's thread and redraws at once. An empty query shows
     * the full list; otherwise it keeps case-insensitive substring matches, and an empty result
     * also shows a centered toast.
     */
    public void filterProducts(String query) {
        List<Products> filteredList = new ArrayList<>();
        List<Products> tempProducts = new ArrayList<>();

        tempProducts.addAll(products);
        if (query.equals("")) {
            filteredList = products;

        } else {
            filteredList.clear();
            for (Products p : products) {
                if (p.getName().toLowerCase().contains(query.toLowerCase())) {
                    filteredList.add(p);
                }
            }
        }
        filteredProducts = filteredList;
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

    public class ProductViewHolder extends RecyclerView.ViewHolder {

        public final View itemView;
        public final TextView nameText;
        public final TextView priceText;
        public final ImageView imageView;
        public Products product;

        public ProductViewHolder(View view) {
            super(view);
            itemView = view;
            nameText = view.findViewById(R.id.name);
            priceText = view.findViewById(R.id.retail_price);
            imageView = view.findViewById(R.id.image);
        }

        @Override
        public String toString() {

            return super.toString() + " '" + nameText.getText() + "'";

        }
    }
}
