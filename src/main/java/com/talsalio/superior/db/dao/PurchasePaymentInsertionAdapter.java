/*
 * Binds a PurchasePayment to an insert that replaces any row with a conflicting key. Placeholders
 * 1 to 5 stay aligned with id, purchase_id, type, amount and transaction_id.
 */
package com.talsalio.superior.db.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.talsalio.superior.models.PurchasePayment;

class PurchasePaymentInsertionAdapter extends androidx.room.EntityInsertionAdapter<PurchasePayment> {
  PurchasePaymentInsertionAdapter(PurchasePaymentDao dao, androidx.room.RoomDatabase __db) {
    super(__db);
    this.dao = dao;
  }

  final PurchasePaymentDao dao;

  @Override
  public String createQuery() {
    return "INSERT OR REPLACE INTO `PurchasePayment` (`id`,`purchase_id`,`type`,`amount`,`transaction_id`) VALUES (?,?,?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, PurchasePayment value) {
    // Null text fields are bound as NULL, so the later placeholders never shift.
    if (value.getId() == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, value.getId());
    }
    if (value.getPurchaseId() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, value.getPurchaseId());
    }
    if (value.getType() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, value.getType());
    }
    // amount is bound with bindDouble and never as NULL, so it is stored as a REAL.
    statement.bindDouble(4, value.getAmount());
    if (value.getTransactionId() == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, value.getTransactionId());
    }
  }
}
