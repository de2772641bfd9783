/*
 * Binds a ReceiptPayment into an INSERT OR REPLACE on the ReceiptPayment table, one value for each
 * of the six columns in placeholder order. A row that clashes on a uniqueness constraint is
 * replaced instead of making the insert fail.
 */
package com.talsalio.superior.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talsalio.superior.models.ReceiptPayment;

class ReceiptPaymentInsertAdapter extends EntityInsertionAdapter<ReceiptPayment> {
  ReceiptPaymentInsertAdapter(ReceiptPaymentDaoImpl receiptPaymentDao, RoomDatabase database) {
    super(database);
    this.receiptPaymentDao = receiptPaymentDao;
  }

  final ReceiptPaymentDaoImpl receiptPaymentDao;

  @Override
  public String createQuery() {
    return "INSERT OR REPLACE INTO `ReceiptPayment` (`id`,`type`,`receipt`,`amount`,`transaction_id`,`synch_status`) VALUES (?,?,?,?,?,?)";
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
      // amount is a string and is stored as text.
      stmt.bindString(4, value.getAmount());
    }
    if (value.getTransactionId() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getTransactionId());
    }
    long _tmp;
    // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false.
    // ReceiptPaymentListCallable reads any nonzero value back as true.
    _tmp = value.isSynchStatus() ? 1 :0;
    stmt.bindLong(6, _tmp);
  }
}
