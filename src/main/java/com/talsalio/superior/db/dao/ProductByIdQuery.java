/*
 * A callable that reads at most one Products row from its bound query. It creates an empty
 * instance and fills it through setters, one per column, for all eleven columns. Prices are read
 * as strings, so no numeric parsing happens here. Each call opens and closes its own cursor, which
 * lets the invalidation tracker rerun it after every Products change. The statement is released
 * only on finalize.
 */
package com.talsalio.superior.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.talsalio.superior.models.Products;

import java.util.concurrent.Callable;

class ProductByIdQuery implements Callable<Products> {
  final ProductDaoImpl dao;

  final RoomSQLiteQuery statement;

  ProductByIdQuery(ProductDaoImpl dao, RoomSQLiteQuery statement) {
    this.dao = dao;
    this.statement = statement;
  }

  @Override
  public Products call() throws Exception {
    final Cursor cursor = DBUtil.query(dao.database, statement, false, null);
    try {
      // All eleven indices are resolved before the cursor moves. A missing column throws
      // IllegalArgumentException even when no row matched.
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
      final Products result;
      // Only the first row is mapped, and any further matching rows are ignored. When nothing
      // matches, result stays null, and that null is what a LiveData built on this callable
      // delivers.
      if(cursor.moveToFirst()) {
        result = new Products();
        final String tmpId;
        tmpId = cursor.getString(idIndex);
        result.setId(tmpId);
        final String tmpLabel;
        tmpLabel = cursor.getString(labelIndex);
        result.setLabel(tmpLabel);
        final String tmpName;
        tmpName = cursor.getString(nameIndex);
        result.setName(tmpName);
        final String tmpCategory;
        tmpCategory = cursor.getString(categoryIndex);
        result.setCategory(tmpCategory);
        final String tmpBasicPrice;
        // The price columns are read with getString: a numeric value arrives as its text form, and
        // a NULL column arrives as null.
        tmpBasicPrice = cursor.getString(basicPriceIndex);
        result.setBasicPrice(tmpBasicPrice);
        final String tmpPurchasePrice;
        tmpPurchasePrice = cursor.getString(purchasePriceIndex);
        result.setPurchasePrice(tmpPurchasePrice);
        final String tmpRetailPrice;
        tmpRetailPrice = cursor.getString(retailPriceIndex);
        result.setRetailPrice(tmpRetailPrice);
        final String tmpWholesalePrice;
        tmpWholesalePrice = cursor.getString(wholesalePriceIndex);
        result.setWholesalePrice(tmpWholesalePrice);
        final String tmpVariation;
        tmpVariation = cursor.getString(variationIndex);
        result.setVariation(tmpVariation);
        final String tmpSku;
        tmpSku = cursor.getString(skuIndex);
        result.setSku(tmpSku);
        final String tmpProductImage;
        tmpProductImage = cursor.getString(productImageIndex);
        result.setProductImage(tmpProductImage);
      } else {
        result = null;
      }
      return result;
    } finally {
      // Closes the cursor on every path, including an exception while mapping.
      cursor.close();
    }
  }

  // Releases the bound query once this callable is collected.
  @Override
  protected void finalize() {
    statement.release();
  }
}
