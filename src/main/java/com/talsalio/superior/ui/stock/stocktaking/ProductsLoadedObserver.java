package com.talsalio.superior.ui.stock.stocktaking;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.talsalio.superior.models.Products;
import com.talsalio.superior.ui.shoplocations.ListLocationsActivity;

import java.util.List;

class ProductsLoadedObserver implements Observer<List<Products>> {

    final LoadProductsClickListener loader;

    ProductsLoadedObserver(LoadProductsClickListener loader) {
        this.loader = loader;
    }

    @Override
    public void onChanged(List<Products> products) {
        // Appends the loaded products to the screen's list, then asks the user to pick a location.
        loader.taking.products.addAll(products);

        Intent intent = new Intent(loader.taking.context,ListLocationsActivity.class);
        // The chosen location comes back to the stock-taking screen under requestCode.
        loader.taking.startActivityForResult(intent,loader.taking.requestCode);
    }
}
