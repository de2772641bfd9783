/*
 * LiveData observer that lists a product's variations. It builds one text line per variation for
 * variationView, and it adds one radio button per variation to variationGroup, each with a
 * VariationCheckedListener for its index.
 */
package com.talsalio.superior.ui.sales;

import android.util.Log;
import android.widget.RadioButton;

import androidx.lifecycle.Observer;

import com.talsalio.superior.models.ProductVariation;

import java.util.List;

class VariationsObserver implements Observer<List<ProductVariation>> {
    final ProductSaleFragment fragment;

    VariationsObserver(ProductSaleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(final List<ProductVariation> productVariations) {
        String prodVariations = "";
        for (ProductVariation productVariation : productVariations) {
            // Example: product Tea with variations Small and Large gives "Tea-Small\nTea-Large\n".
            prodVariations += ProductSaleFragment.product.getName() + "-" + productVariation.getVariationName() + "\n";
            Log.e("Product Variation ", "" + productVariation.getVariationName());
        }
        for (int index = 0; index < productVariations.size(); index++) {
            RadioButton rb = new RadioButton(ProductSaleFragment.context);
            // The list index serves as the view id.
            rb.setId(index);
            rb.setText(productVariations.get(index).getVariationName());
            this.fragment.variationGroup.addView(rb);
            rb.setOnCheckedChangeListener(new VariationCheckedListener(this, productVariations, index));
        }
        this.fragment.variationView.setText(prodVariations);
    }
}
