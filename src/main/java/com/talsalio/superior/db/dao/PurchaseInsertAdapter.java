package com.talsalio.superior.db.dao;

import com.talsalio.superior.models.Purchase;

/**
 * Binds Purchase fields to ten placeholders of an INSERT OR REPLACE. A row whose key already
 * exists is replaced, not rejected.
 */
class PurchaseInsertAdapter extends androidx.room.c_2<Purchase> {
    final PurchaseDaoImpl dao;

    PurchaseInsertAdapter(PurchaseDaoImpl purchaseDaoImpl, androidx.room.t database) {
        super(database);
        this.dao = purchaseDaoImpl;
    }

    @Override
    public String c() {
        return "INSERT OR REPLACE INTO `Purchase` (`id`,`date`,`local_date`,`purchaseOrderNumber`,`supplierId`,`supplierName`,`location_id`,`location_name`,`sync_status`,`complete_status`) VALUES (?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void a(b.n.a.f_2 statement, Purchase purchase) {
        if (purchase.getId() == null) {
            statement.a(1);
        } else {
            statement.a(1, purchase.getId());
        }
        if (purchase.getDate() == null) {
            statement.a(2);
        } else {
            statement.a(2, purchase.getDate());
        }
        if (purchase.getLocalDate() == null) {
            statement.a(3);
        } else {
            statement.a(3, purchase.getLocalDate());
        }
        if (purchase.getPurchaseOrderNumber() == null) {
            statement.a(4);
        } else {
            statement.a(4, purchase.getPurchaseOrderNumber());
        }
        if (purchase.getSupplierId() == null) {
            statement.a(5);
        } else {
            statement.a(5, purchase.getSupplierId());
        }
        if (purchase.getSupplierName() == null) {
            statement.a(6);
        } else {
            statement.a(6, purchase.getSupplierName());
        }
        if (purchase.getLocationId() == null) {
            statement.a(7);
        } else {
            statement.a(7, purchase.getLocationId());
        }
        if (purchase.getLocationName() == null) {
            statement.a(8);
        } else {
            statement.a(8, purchase.getLocationName());
        }
        // Booleans are stored as integers. A synced but incomplete purchase binds 1 at index 9 and
        // 0 at index 10.
        statement.a(9, (long) (purchase.getSyncStatus() ? 1 : 0));
        statement.a(10, (long) (purchase.getCompleteStatus() ? 1 : 0));
    }
}
