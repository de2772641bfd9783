/*
 * Fills the product details screen when the observed product emits. It hides the progress layout,
 * stores the product on the activity, shows either the stored image file or a letter tile, sets
 * the name and prices, then has the activity load stock. A null emission closes the screen
 * instead.
 */
package com.talsalio.superior.ui.products;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;

import androidx.lifecycle.Observer;

import com.amulyakhare.textdrawable.TextDrawable;

import com.talsalio.superior.models.Products;

import java.io.File;

class ProductDetailsObserver implements Observer<Products> {
    ProductDetailsObserver(ProductDetailsActivity activity) {
        this.activity = activity;
    }

    final ProductDetailsActivity activity;

    @Override
    public void onChanged(Products products) {
        // Hidden before the null check, so the progress layout also goes away when the screen is
        // about to close.
        activity.progressLayout.setVisibility(View.GONE);
        if (products != null){
            activity.product = products;
            if (activity.product.getProductImage() != null){
                File file = new File(activity.product.getProductImage());
                // decodeFile returns null for a missing or unreadable file, which leaves the image
                // view empty.
                Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
                activity.productImage.setImageBitmap(bitmap);
            }else{
                // No stored image: show the first letter of the name instead
                char letter = Character.toUpperCase(activity.product.getName().charAt(0));
                // A name "apple" gives the tile "A" on a light grey rounded square with a border
                // of 4 and corner radius 10; an empty name throws at charAt(0) above.
                TextDrawable.IConfigBuilder builder = TextDrawable.builder().beginConfig();
                builder.withBorder(4);
                TextDrawable drawable = builder.endConfig().
                        buildRoundRect(""+letter, Color.parseColor("#D2D2D2"),10);
                activity.productImage.setImageDrawable(drawable);
            }
            activity.productName.setText(activity.product.getName());
            // A retail price of 150 shows as "Ksh 150/=".
            activity.retailPrice.setText("Ksh "+activity.product.getRetailPrice()+"/=");
            activity.wholesalePrice.setText("Ksh "+activity.product.getWholesalePrice()+"/=");
            // Stock loading starts only after activity.product has been assigned above.
            activity.fetchStock();
            activity.loadLocalStock();
        }else{
           activity.finish();
        }

    }
}
