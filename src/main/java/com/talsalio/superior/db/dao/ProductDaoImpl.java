/*
 * Room data-access implementation for the Products table. The observe methods bind their argument
 * into a pooled query and hand it to a callable, which the invalidation tracker reruns whenever
 * Products changes. The find methods run the same kind of query on the calling thread and map at
 * most one row. Writes either acquire a shared compiled statement or use the insertion adapter,
 * and run inside a transaction that commits only when the step completes without throwing. The
 * adapters and statements are built once in the constructor and reused by every call.
 */
package com.talsalio.superior.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talsalio.superior.models.Products;

import java.util.List;

public final class ProductDaoImpl implements ProductDao {
  /**
   * Non-private so that query callables in this package, such as ProductByIdQuery and
   * ProductListQuery, can run their cursors on it as dao.database.
   */
  final RoomDatabase database;

  private final EntityInsertionAdapter<Products> insertAdapter;

  private final EntityDeletionOrUpdateAdapter<Products> deleteAdapter;

  private final EntityDeletionOrUpdateAdapter<Products> updateAdapter;

  /**
   * Compiled once and shared by deleteProduct. Every acquire must be paired with a release, or
   * later callers cannot reuse it.
   */
  private final SharedSQLiteStatement deleteByIdStatement;

  private final SharedSQLiteStatement clearStatement;

  /**
   * The shared statement behind updateProductName. It follows the same acquire-then-release
   * pairing as the delete statement.
   */
  private final SharedSQLiteStatement updateFieldsStatement;

  public ProductDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new ProductInsertionAdapter(this, database);
    this.deleteAdapter = new ProductDeletionAdapter(this, database);
    this.updateAdapter = new ProductUpdateAdapter(this, database);
    this.deleteByIdStatement = new ProductDeleteStatement(this, database);
    this.clearStatement = new ProductVariationUpdateStatement(this, database);
    this.updateFieldsStatement = new ProductImageUpdateStatement(this, database);
  }

  @Override
  public LiveData<List<Products>> observeAllProducts() {
    // Takes no arguments. The ProductListQuery keeps this statement and releases it in its own
    // finalize.
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM Products ", 0);
    // Each write to Products makes the tracker rerun the list query and emit a fresh list. false
    // means no transaction wraps the read.
    return database.getInvalidationTracker().createLiveData(new String[] {"Products"},false,new ProductListQuery(ProductDaoImpl.this,statement));
  }

  @Override
  public LiveData<Products> observeProductById(String id) {
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM Products WHERE id=? ", 1);
    int _argIndex = 1;
    // A null id binds NULL, `id = NULL` matches no row, and ProductByIdQuery then yields null to
    // observers.
    if (id == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, id);
    }
    return database.getInvalidationTracker().createLiveData(new String[]{"Products"},false,new ProductByIdQuery(ProductDaoImpl.this,statement));
  }

  @Override
  public void updateProductName(String imagePath, String id) {
    // Room throws here if this blocking write is made while a suspending transaction is active.
    database.assertNotSuspendingTransaction();
    // Hands out the shared compiled statement; it goes back through release in the finally block
    // below.
    final SupportSQLiteStatement stmt = updateFieldsStatement.acquire();
    // imagePath goes in slot 1 (product_image) and id in slot 2 (WHERE id). This order must match
    // the placeholders in ProductImageUpdateStatement's SQL.
    int _argIndex = 1;
    if (imagePath == null) {
      stmt.bindNull(_argIndex);
    } else {
      stmt.bindString(_argIndex, imagePath);
    }
    _argIndex = 2;
    if (id == null) {
      stmt.bindNull(_argIndex);
    } else {
      stmt.bindString(_argIndex, id);
    }
    // Binding happens before the transaction opens, so only execution is wrapped by it.
    database.beginTransaction();
    try {
      stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      // Released after endTransaction, even if the update threw, so the next caller can acquire
      // the statement again.
      updateFieldsStatement.release(stmt);
    }
  }

  @Override
  public void insertProducts(List<Products> product) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // The whole list is written in one transaction. If any element's insert throws,
      // setTransactionSuccessful is skipped and the entire batch is rolled back, so none of the
      // products are kept.
      insertAdapter.insert(product);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public Products findProductById(String id) {
    // The argument is matched against the id column.
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM Products WHERE id =?", 1);
    int _argIndex = 1;
    if (id == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, id);
    }
    this.database.assertNotSuspendingTransaction();
    // Runs on the calling thread and blocks until the cursor is filled.
    final Cursor cursor = DBUtil.query(this.database, statement, false, null);
    try {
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
      // Maps only the first row and returns null when the id matches nothing.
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
      cursor.close();
      // No callable owns this statement, so this method releases it itself once the row has been
      // read.
      statement.release();
    }
  }

  @Override
  public void deleteProduct(String id) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement stmt = deleteByIdStatement.acquire();
    int _argIndex = 1;
    if (id == null) {
      // A null id binds NULL, which matches no row, so nothing is deleted.
      stmt.bindNull(_argIndex);
    } else {
      stmt.bindString(_argIndex, id);
    }
    database.beginTransaction();
    try {
      // executeUpdateDelete returns the number of affected rows, but that count is not used;
      // deleting a missing id completes silently.
      stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteByIdStatement.release(stmt);
    }
  }

  @Override
  public LiveData<Products> observeProductBySku(String sku) {
    // The sku argument is matched against the sku column. The row is mapped by
    // ProductFetchCallable.
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM Products WHERE sku =?", 1);
    int _argIndex = 1;
    if (sku == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, sku);
    }
    return database.getInvalidationTracker().createLiveData(new String[]{"Products"},false,new ProductFetchCallable(ProductDaoImpl.this,statement));
  }

  @Override
  public LiveData<Products> observeProductByName(String name) {
    // An exact match on name. A null name binds NULL and so matches no row.
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM Products WHERE name =?", 1);
    int _argIndex = 1;
    if (name == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, name);
    }
    // The tracker reruns ProductQueryCallable after each change to Products and pushes its result
    // to observers.
    return database.getInvalidationTracker().createLiveData(new String[]{"Products"},false,new ProductQueryCallable(ProductDaoImpl.this,statement));
  }

  @Override
  public Products findProductByName(String name) {
    // Exact match on name, read on the calling thread with the row mapping of
    // observeProductByName. The callable releases the statement in its finalize.
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM Products WHERE name =?", 1);
    if (name == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, name);
    }
    // Room throws if this blocking read runs inside a suspending transaction.
    this.database.assertNotSuspendingTransaction();
    try {
      // call() declares the checked Exception, which this method does not. Any failure is
      // therefore rethrown wrapped in a RuntimeException.
      return new ProductQueryCallable(ProductDaoImpl.this, statement).call();
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  @Override
  public Products findProductBySku(String sku) {
    // The sku argument is matched against the sku column.
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM Products WHERE sku =?", 1);
    int _argIndex = 1;
    if (sku == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, sku);
    }
    this.database.assertNotSuspendingTransaction();
    // A blocking read on the caller's thread.
    final Cursor cursor = DBUtil.query(this.database, statement, false, null);
    try {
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
      // Only the first row whose sku matches is mapped. Any later duplicates are ignored, and no
      // match gives null.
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
      cursor.close();
      // Released here because, unlike the observe methods, no callable takes ownership of this
      // statement.
      statement.release();
    }
  }
}
