/*
 * Binds one ItemTransfer to an INSERT OR REPLACE on the ItemTransfer table, writing six columns in
 * the order the statement lists them.
 */
package com.talsalio.superior.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.talsalio.superior.models.ItemTransfer;

class ItemTransferInsertionAdapter extends EntityInsertionAdapter<ItemTransfer> {
  final ItemTransferDaoImpl itemTransferDao;

  ItemTransferInsertionAdapter(ItemTransferDaoImpl itemTransferDao, RoomDatabase __db) {
    super(__db);
    this.itemTransferDao = itemTransferDao;
  }

  @Override
  public String createQuery() {
    // With OR REPLACE, a row whose key collides is removed and the new one inserted, so saving the
    // same item again overwrites it instead of failing. The placeholder order must match bind's
    // indexes 1 to 6.
    return "INSERT OR REPLACE INTO `ItemTransfer` (`id`,`reason`,`product_id`,`product_name`,`transfer_amount`,`transfer_id`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, ItemTransfer value) {
    // Each string field is checked for null first. A null is stored as SQL NULL through bindNull
    // and never passed to bindString.
    if (value.getId() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getId());
    }
    if (value.getReason() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getReason());
    }
    if (value.getProductId() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getProductId());
    }
    if (value.getProductName() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getProductName());
    }
    // transfer_amount is bound as a real number with no null check, so a value is always written
    // for it.
    stmt.bindDouble(5, value.getTransferAmount());
    if (value.getTransferId() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.getTransferId());
    }
  }
}
