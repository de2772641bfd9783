/*
 * Maps a Purchase to a row of the Purchase table for Room's insertion adapter. createQuery gives a
 * ten-placeholder insert and bind fills each placeholder from the matching getter. Placeholders 1
 * to 8 take string fields, and 9 and 10 take the two status flags.
 */
package com.talsalio.superior.db.dao;

import com.talsalio.superior.models.Purchase;

class PurchaseInsertAdapter extends androidx.room.EntityInsertionAdapter<Purchase> {
    final PurchaseDaoImpl dao;

    PurchaseInsertAdapter(PurchaseDaoImpl purchaseDaoImpl, androidx.room.RoomDatabase database) {
        super(database);
        this.dao = purchaseDaoImpl;
    }

    @Override
    public String createQuery() {
        // The column order here fixes each bind index in bind(); adding or moving a column means
        // shifting every later index. OR REPLACE overwrites the stored row on a key conflict.
        return "INSERT OR REPLACE INTO `Purchase` (`id`,`date`,`local_date`,`purchaseOrderNumber`,`supplierId`,`supplierName`,`location_id`,`location_name`,`sync_status`,`complete_status`) VALUES (?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Purchase purchase) {
        // A null string field is stored as SQL NULL through bindNull; any other value goes through
        // bindString at the same index.
        if (purchase.getId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, purchase.getId());
        }
        if (purchase.getDate() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, purchase.getDate());
        }
        if (purchase.getLocalDate() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, purchase.getLocalDate());
        }
        if (purchase.getPurchaseOrderNumber() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, purchase.getPurchaseOrderNumber());
        }
        if (purchase.getSupplierId() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, purchase.getSupplierId());
        }
        if (purchase.getSupplierName() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, purchase.getSupplierName());
        }
        if (purchase.getLocationId() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, purchase.getLocationId());
        }
        if (purchase.getLocationName() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, purchase.getLocationName());
        }
        // Each flag is stored as an integer, 1 for true and 0 for false, so a purchase with
        // sync_status true and complete_status false binds 1 and 0.
        statement.bindLong(9, purchase.getSyncStatus() ? 1 : 0);
        statement.bindLong(10, purchase.getCompleteStatus() ? 1 : 0);
    }
}
