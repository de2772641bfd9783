/*
 * Each click launches the ItemGroup screen for a result with request code 200, through the
 * AddProduct instance and its context.
 */
package com.talsalio.superior.ui.products;

import android.content.Intent;
import android.view.View;

import com.talsalio.superior.ui.products.itemgroup.ItemGroup;

class OpenItemGroupClickListener implements View.OnClickListener {

    final AddProduct product;

    OpenItemGroupClickListener(AddProduct product){
        this.product = product;
    }
    @Override
    public void onClick(View v) {
        Intent item = new Intent(product.context, ItemGroup.class);
        product.startActivityForResult(item, 200);
    }
}
