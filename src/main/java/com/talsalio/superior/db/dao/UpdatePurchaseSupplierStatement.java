/*
 * Supplies the SQL that sets a purchase's supplier id, with the supplier bound at index 1 and the
 * purchase id at index 2.
 */
package com.talsalio.superior.db.dao;

class UpdatePurchaseSupplierStatement extends androidx.room.SharedSQLiteStatement {
    final PurchaseDaoImpl dao;

    UpdatePurchaseSupplierStatement(PurchaseDaoImpl purchaseDaoImpl, androidx.room.RoomDatabase database) {
        super(database);
        this.dao = purchaseDaoImpl;
    }

    @Override
    public String createQuery() {
        // Under LIKE, ASCII letters compare case-insensitively, and a % or _ in the bound id acts
        // as a wildcard.
        return "UPDATE Purchase SET supplierId=? WHERE id LIKE?";
    }
}
