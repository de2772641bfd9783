/*
 * Routes each click on the attached view to saveProduct on the AddProduct instance given at
 * construction, and keeps no other state.
 */
package com.talsalio.superior.ui.products;

import android.view.View;

class AddProductClickListener implements View.OnClickListener
{
    final AddProduct product;

    AddProductClickListener (AddProduct product)
    {
        this.product = product;
    }

    @Override
    public void onClick(View v)
    {
        product.saveProduct();
    }
}
