/*
 * Reads, observes, inserts, updates and deletes PurchaseItemParticulars rows through Room. The
 * constructor gives the insert adapter, the update adapter and a shared delete-by-purchase
 * statement the same database. Each write runs in its own transaction, which commits only if
 * setTransactionSuccessful is reached. Reads by purchase id return either a list built on the
 * calling thread or a LiveData backed by PurchaseItemParticularsCallable. Items are selected and
 * deleted with LIKE, which in SQLite matches ASCII letters case-insensitively and treats % and _
 * in the value as wildcards.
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

import com.talsalio.superior.models.PurchaseItemParticulars;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class PurchaseItemParticularsDaoImpl implements PurchaseItemDao {
  public PurchaseItemParticularsDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new PurchaseItemInsertionAdapter(this, __db);
    this.updateAdapter = new PurchaseItemUpdateAdapter(this, __db);
    this.deleteStatement = new PurchaseItemParticularsDeleteQuery(this, __db);
  }

  /**
   * Package-visible rather than private so that PurchaseItemParticularsCallable can run its query
   * against it.
   */
  final RoomDatabase database;

  private final EntityInsertionAdapter<PurchaseItemParticulars> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<PurchaseItemParticulars> updateAdapter;

  /**
   * Deletes every item with a matching purchase_id; it is acquired and released in
   * deletePurchaseItemsByPurchaseId.
   */
  private final SharedSQLiteStatement deleteStatement;

  @Override
  public List<PurchaseItemParticulars> getPurchaseItemsByPurchaseId(String purchaseId) {
    final String _sql = "SELECT * FROM PurchaseItemParticulars WHERE purchase_id LIKE?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null id binds NULL, and LIKE NULL is never true, so the result is empty.
    if (purchaseId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, purchaseId);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPurchaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_id");
      final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "product_name");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
      final int _cursorIndexOfVariantName = CursorUtil.getColumnIndexOrThrow(_cursor, "variant_name");
      final int _cursorIndexOfVariantId = CursorUtil.getColumnIndexOrThrow(_cursor, "variant_id");
      final int _cursorIndexOfUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "units");
      final int _cursorIndexOfBuyingPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "buying_price");
      final int _cursorIndexOfRetailPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "retail_price");
      final int _cursorIndexOfWholesalePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "wholesale_price");
      // Column indices are found by name before the loop. An empty match yields an empty list.
      final List<PurchaseItemParticulars> _result = new ArrayList<PurchaseItemParticulars>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PurchaseItemParticulars _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpPurchaseId;
        _tmpPurchaseId = _cursor.getString(_cursorIndexOfPurchaseId);
        final String _tmpProductName;
        _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
        final String _tmpProductId;
        _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
        final String _tmpVariantName;
        _tmpVariantName = _cursor.getString(_cursorIndexOfVariantName);
        final String _tmpVariantId;
        _tmpVariantId = _cursor.getString(_cursorIndexOfVariantId);
        final String _tmpUnits;
        _tmpUnits = _cursor.getString(_cursorIndexOfUnits);
        final double _tmpBuyingPrice;
        _tmpBuyingPrice = _cursor.getDouble(_cursorIndexOfBuyingPrice);
        final double _tmpRetailPrice;
        _tmpRetailPrice = _cursor.getDouble(_cursorIndexOfRetailPrice);
        final double _tmpWholesalePrice;
        _tmpWholesalePrice = _cursor.getDouble(_cursorIndexOfWholesalePrice);
        _item = new PurchaseItemParticulars(_tmpId,_tmpPurchaseId,_tmpProductName,_tmpProductId,_tmpVariantName,_tmpVariantId,_tmpUnits,_tmpBuyingPrice,_tmpRetailPrice,_tmpWholesalePrice);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The pooled query is returned only after the cursor is closed, whether the read succeeded
      // or threw.
      _statement.release();
    }
  }

  @Override
  public void insertPurchaseItem(final PurchaseItemParticulars particulars) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // The insert binds through PurchaseItemInsertionAdapter. If it throws,
      // setTransactionSuccessful is skipped and endTransaction rolls the insert back.
      insertionAdapter.insert(particulars);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void updatePurchaseItem(final PurchaseItemParticulars particulars) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // handle runs PurchaseItemUpdateAdapter's update for this item. Its returned row count is
      // not used, so a call that matches no row passes silently.
      updateAdapter.handle(particulars);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deletePurchaseItemsByPurchaseId(String id) {
    database.assertNotSuspendingTransaction();
    // The shared statement is reused, and the release in the finally block hands it back even when
    // the delete fails.
    final SupportSQLiteStatement stmt = deleteStatement.acquire();
    if (id == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, id);
    }
    database.beginTransaction();
    try {
      stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteStatement.release(stmt);
    }
  }

  @Override
  public LiveData<List<PurchaseItemParticulars>> getPurchaseItemsLiveData(String purchaseId) {
    final String _sql = "SELECT * FROM PurchaseItemParticulars WHERE purchase_id LIKE?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (purchaseId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, purchaseId);
    }
    // The query is not released here because the callable keeps it. The LiveData re-queries
    // whenever the PurchaseItemParticulars table is invalidated, outside a transaction as the
    // false argument requests.
    return database.getInvalidationTracker().createLiveData(new String[]{"PurchaseItemParticulars"}, false, new PurchaseItemParticularsCallable(this, _statement));
  }

  @Override
  public void deletePurchaseItem(String id) {
    database.assertNotSuspendingTransaction();
    // A fresh statement is compiled on each call and closed in the finally block. The id is
    // matched with LIKE, not with =.
    final SupportSQLiteStatement stmt = database.compileStatement("DELETE FROM PurchaseItemParticulars WHERE id LIKE ?");
    if (id == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, id);
    }
    database.beginTransaction();
    try {
      stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      // Closing happens after endTransaction, and an IOException from close is dropped so that it
      // cannot hide the outcome of the delete.
      try {
        stmt.close();
      } catch (IOException ignored) {
      }
    }
  }
}
