package com.talsalio.superior.db.dao;

import androidx.lifecycle.LiveData;

import com.talsalio.superior.models.ProductVariation;

import java.util.List;

/**
 * Variations are looked up by product id, observed as LiveData or read once.
 */
public interface ProductVariationDao {

    LiveData<List<ProductVariation>> observeVariations(String productId);

    List<ProductVariation> findVariations(String productId);

    void insertVariation(ProductVariation variation);

}
