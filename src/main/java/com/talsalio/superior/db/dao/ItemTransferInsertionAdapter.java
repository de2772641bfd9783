package com.talsalio.superior.db.dao;

import androidx.room.c_2;
import androidx.room.t;

import b.n.a.f_2;

import com.talsalio.superior.models.ItemTransfer;

class ItemTransferInsertionAdapter extends c_2<ItemTransfer> {
  final ItemTransferDaoImpl itemTransferDao;

  ItemTransferInsertionAdapter(ItemTransferDaoImpl itemTransferDao, t __db) {
    super(__db);
    this.itemTransferDao = itemTransferDao;
  }

  @Override
  public String c() {
    // REPLACE removes any row with a clashing key before inserting, so re-inserting a transfer
    // overwrites it.
    return "INSERT OR REPLACE INTO `ItemTransfer` (`id`,`reason`,`product_id`,`product_name`,`transfer_amount`,`transfer_id`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public void a(f_2 stmt, ItemTransfer value) {
    // The id is nullable here and is bound as NULL when unset.
    if (value.getId() == null) {
      stmt.a(1);
    } else {
      stmt.a(1, value.getId());
    }
    if (value.getReason() == null) {
      stmt.a(2);
    } else {
      stmt.a(2, value.getReason());
    }
    if (value.getProductId() == null) {
      stmt.a(3);
    } else {
      stmt.a(3, value.getProductId());
    }
    if (value.getProductName() == null) {
      stmt.a(4);
    } else {
      stmt.a(4, value.getProductName());
    }
    // transfer_amount is bound with no null check, unlike every other column.
    stmt.a(5, value.getTransferAmount());
    if (value.getTransferId() == null) {
      stmt.a(6);
    } else {
      stmt.a(6, value.getTransferId());
    }
  }
}
