package com.talsalio.superior.db.dao;

import androidx.lifecycle.LiveData;

import com.talsalio.superior.models.ProductVariation;

import java.util.List;

/**
 * Variations are observed as LiveData by product id, or read once by variation id.
 */
public interface ProductVariationDao {

    LiveData<List<ProductVariation>> observeVariations(String productId);

    List<ProductVariation> findVariations(String variationId);

    void insertVariation(ProductVariation variation);

}
