package com.talsalio.superior.db.dao;

import androidx.lifecycle.LiveData;

import com.talsalio.superior.models.Products;

import java.util.List;

/**
 * Products are looked up by id, SKU or name; updates and deletes are keyed by the product id only.
 * updateProductName stores an image path: its SQL sets product_image.
 */
public interface ProductDao {

    void insertProducts(List<Products> products);

    Products findProductById(String productId);

    void updateProductName(String imagePath, String productId);

    void deleteProduct(String productId);

    LiveData<List<Products>> observeAllProducts();

    LiveData<Products> observeProductById(String productId);

    LiveData<Products> observeProductBySku(String productSku);

    LiveData<Products> observeProductByName(String productName);

    Products findProductBySku(String productSku);

    Products findProductByName(String productName);

}
