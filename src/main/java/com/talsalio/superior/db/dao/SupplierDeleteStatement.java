package com.talsalio.superior.db.dao;

import androidx.room.D;
import androidx.room.t;

/**
 * Deletes from Supplier by id. The single slot takes the id.
 */
class SupplierDeleteStatement extends D {
  final SupplierDaoImpl daoImpl;

  SupplierDeleteStatement(SupplierDaoImpl daoImpl, t database) {
    super(database);
    this.daoImpl = daoImpl;
  }

  @Override
  public String c() {
    return "DELETE FROM Supplier WHERE id =?";
  }
}
