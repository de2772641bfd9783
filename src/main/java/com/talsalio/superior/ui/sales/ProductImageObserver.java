/*
 * Sets the fragment's product image each time the observed product changes. If the product has a
 * stored image path, the file is decoded and shown. Otherwise a rounded-square TextDrawable shows
 * the letter passed to the constructor. The letter is fixed at construction, so later changes to
 * the product do not change the initial.
 */
package com.talsalio.superior.ui.sales;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import androidx.lifecycle.Observer;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;

import com.talsalio.superior.models.Products;

import java.io.File;

class ProductImageObserver implements Observer<Products> {
    final EditSaleFragment host;
    final char letter;
    ProductImageObserver(EditSaleFragment editSaleFragment, char firstLetter) {
        this.host = editSaleFragment;
        this.letter = firstLetter;
    }

    @Override
    public void onChanged(Products products) {
        Log.e("Product", "onChanged: " + products.getProductImage());
        if (products.getProductImage() != null){
            // BitmapFactory.decodeFile returns null when the file is missing or cannot be decoded,
            // and setting a null bitmap leaves the image view empty.
            Bitmap bitmap = BitmapFactory.decodeFile(new File(products.getProductImage()).getPath());
            host.productImage.setImageBitmap(bitmap);
        }else{
            // No stored image: draw the product's initial on a generated colour
            int color = ColorGenerator.MATERIAL.getRandomColor();
            TextDrawable.IConfigBuilder builder = TextDrawable.builder().beginConfig();
            builder.withBorder(4);
            // Border width 4 and corner radius 10; letter+"" turns the char into the one-character
            // text to draw.
            TextDrawable drawable = builder.endConfig().buildRoundRect(letter+"",color,10);
            host.productImage.setImageDrawable(drawable);
        }
    }
}
