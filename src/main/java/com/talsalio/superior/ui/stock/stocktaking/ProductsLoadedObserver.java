package com.talsalio.superior.ui.stock.stocktaking;

import android.content.Intent;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.talsalio.superior.models.Products;
import com.talsalio.superior.ui.shoplocations.ListLocationsActivity;

import java.util.List;

class ProductsLoadedObserver implements Observer<List<Products>> {

    final LoadProductsClickListener loader;
    final LiveData<List<Products>> source;

    ProductsLoadedObserver(LoadProductsClickListener loader, LiveData<List<Products>> source) {
        this.loader = loader;
        this.source = source;
    }

    @Override
    public void onChanged(List<Products> products) {
        // Takes the first load only: the screen's list is replaced with it, then the user is asked
        // to pick a location.
        source.removeObserver(this);
        loader.taking.products.clear();
        loader.taking.products.addAll(products);

        Intent intent = new Intent(loader.taking.context,ListLocationsActivity.class);
        // The chosen location comes back to the stock-taking screen under requestCode.
        loader.taking.startActivityForResult(intent,loader.taking.requestCode);
    }
}
