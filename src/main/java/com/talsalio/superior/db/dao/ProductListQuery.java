/*
 * A callable that turns every row of its bound query into a Products object and returns them in
 * cursor order. Each object is created empty and filled through setters for each of the eleven
 * columns. Each call opens and closes its own cursor, so observeAllProducts in ProductDaoImpl can
 * have the invalidation tracker rerun it after every Products change. The statement is released
 * only on finalize.
 */
package com.talsalio.superior.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.talsalio.superior.models.Products;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class ProductListQuery implements Callable<List<Products>> {
  final ProductDaoImpl dao;

  final RoomSQLiteQuery statement;

  ProductListQuery(ProductDaoImpl dao, RoomSQLiteQuery statement) {
    this.dao = dao;
    this.statement = statement;
  }

  @Override
  public List<Products> call() throws Exception {
    final Cursor cursor = DBUtil.query(dao.database, statement, false, null);
    try {
      // Indices are resolved once per call, before looping. If the query stops returning one of
      // these columns, for example after a rename, IllegalArgumentException is thrown before any
      // row is read.
      final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
      final int labelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "label");
      final int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
      final int categoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category");
      final int basicPriceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "basic_price");
      final int purchasePriceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "purchase_price");
      final int retailPriceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "retail_price");
      final int wholesalePriceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "wholesale_price");
      final int variationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "variation");
      final int skuIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sku");
      final int productImageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "product_image");
      // Pre-sized to the row count. An empty table yields an empty list, not null.
      final List<Products> result = new ArrayList<Products>(cursor.getCount());
      while (cursor.moveToNext()) {
        final Products item;
        // A fresh instance is made for every row. Reusing one would leave every list entry
        // pointing at the same object, holding the last row's values.
        item = new Products();
        final String tmpId;
        tmpId = cursor.getString(idIndex);
        item.setId(tmpId);
        final String tmpLabel;
        tmpLabel = cursor.getString(labelIndex);
        item.setLabel(tmpLabel);
        final String tmpName;
        tmpName = cursor.getString(nameIndex);
        item.setName(tmpName);
        final String tmpCategory;
        tmpCategory = cursor.getString(categoryIndex);
        item.setCategory(tmpCategory);
        // All price columns are read as text, and any numeric conversion is left to the caller. A
        // NULL column is stored as null.
        final String tmpBasicPrice;
        tmpBasicPrice = cursor.getString(basicPriceIndex);
        item.setBasicPrice(tmpBasicPrice);
        final String tmpPurchasePrice;
        tmpPurchasePrice = cursor.getString(purchasePriceIndex);
        item.setPurchasePrice(tmpPurchasePrice);
        final String tmpRetailPrice;
        tmpRetailPrice = cursor.getString(retailPriceIndex);
        item.setRetailPrice(tmpRetailPrice);
        final String tmpWholesalePrice;
        tmpWholesalePrice = cursor.getString(wholesalePriceIndex);
        item.setWholesalePrice(tmpWholesalePrice);
        final String tmpVariation;
        tmpVariation = cursor.getString(variationIndex);
        item.setVariation(tmpVariation);
        final String tmpSku;
        tmpSku = cursor.getString(skuIndex);
        item.setSku(tmpSku);
        final String tmpProductImage;
        tmpProductImage = cursor.getString(productImageIndex);
        item.setProductImage(tmpProductImage);
        // Rows are appended in cursor order, so the list keeps whatever order the query returns.
        result.add(item);
      }
      return result;
    } finally {
      // The cursor is closed even when reading a column throws.
      cursor.close();
    }
  }

  // Releases the bound query once this callable is collected.
  @Override
  protected void finalize() {
    statement.release();
  }
}
