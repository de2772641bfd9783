/*
 * Supplies reusable SQL that deletes every PurchaseItemParticulars row whose purchase_id matches
 * the bound value under LIKE, not just one row.
 */
package com.talsalio.superior.db.dao;

class PurchaseItemParticularsDeleteQuery extends androidx.room.SharedSQLiteStatement {
  PurchaseItemParticularsDeleteQuery(PurchaseItemParticularsDaoImpl dao, androidx.room.RoomDatabase __db) {
    super(__db);
    this.dao = dao;
  }

  final PurchaseItemParticularsDaoImpl dao;

  @Override
  public String createQuery() {
    return "DELETE FROM PurchaseItemParticulars where purchase_id like?";
  }
}
