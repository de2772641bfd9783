package com.talsalio.superior.ui.purchases.receive_purchases;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.talsalio.superior.models.Products;
import com.talsalio.superior.ui.products.ProductsAdapter2;

import java.util.List;

/**
 * Fills the product search list whenever the observed product list changes.
 */
class ProductListObserver implements Observer<List<Products>> {
	final  AddPurchaseProductActivity activity;

    ProductListObserver(AddPurchaseProductActivity activity) {
        this.activity = activity;
    }

    /**
     * A null list throws. Each list gets a fresh ProductsAdapter2 in "ForResult" mode. An empty
     * list also shows the empty view.
     */
    @Override
    public void onChanged(List<Products> products) {

        // On the empty branch, the layout manager and decorations are left as they were.
        if(products.isEmpty()){
            activity.noProductsLayout.setVisibility(View.VISIBLE);
            activity.productsAdapter = new ProductsAdapter2(products, activity, activity.context,"ForResult");
            activity.recyclerView.setAdapter(activity.productsAdapter);
        } else{
            activity.noProductsLayout.setVisibility(View.GONE);
            // The divider is added only when the list has no decoration yet, so repeated emissions
            // do not stack dividers.
            if (activity.recyclerView.getItemDecorationCount() == 0) {
                activity.recyclerView.addItemDecoration(new DividerItemDecoration(activity.context, DividerItemDecoration.VERTICAL));
            }
            // Each non-empty emission also installs a new vertical layout manager.
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity.context, LinearLayoutManager.VERTICAL, false);
            activity.recyclerView.setLayoutManager(layoutManager);
            activity.productsAdapter = new ProductsAdapter2(products, activity, activity.context,"ForResult");
            activity.recyclerView.setAdapter(activity.productsAdapter);
        }
    }
}
