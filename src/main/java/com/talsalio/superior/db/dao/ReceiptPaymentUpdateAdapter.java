/*
 * Binds a ReceiptPayment into an UPDATE OR ABORT that rewrites all six columns of the row with the
 * same id. A constraint violation fails the statement rather than being skipped.
 */
package com.talsalio.superior.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talsalio.superior.models.ReceiptPayment;

class ReceiptPaymentUpdateAdapter extends EntityDeletionOrUpdateAdapter<ReceiptPayment> {
  ReceiptPaymentUpdateAdapter(ReceiptPaymentDaoImpl receiptPaymentDao, RoomDatabase database) {
    super(database);
    this.receiptPaymentDao = receiptPaymentDao;
  }

  final ReceiptPaymentDaoImpl receiptPaymentDao;

  @Override
  public String createQuery() {
    return "UPDATE OR ABORT `ReceiptPayment` SET `id` = ?,`type` = ?,`receipt` = ?,`amount` = ?,`transaction_id` = ?,`synch_status` = ? WHERE `id` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, ReceiptPayment value) {
    if (value.getId() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getId());
    }
    if (value.getType() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getType());
    }
    if (value.getReceipt() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getReceipt());
    }
    if (value.getAmount() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getAmount());
    }
    if (value.getTransactionId() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getTransactionId());
    }
    long _tmp;
    // Stored as 1 or 0, the same encoding the insert adapter uses.
    _tmp = value.isSynchStatus() ? 1 :0;
    stmt.bindLong(6, _tmp);
    // The WHERE id comes from the same object as the SET id at slot 1, so the row keeps its key. A
    // null id matches no row and updates nothing.
    if (value.getId() == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindString(7, value.getId());
    }
  }
}
