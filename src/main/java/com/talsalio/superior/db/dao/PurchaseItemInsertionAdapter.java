/*
 * Writes one PurchaseItemParticulars row; Room's EntityInsertionAdapter compiles createQuery() and
 * calls bind() for each item before executing it.
 */
package com.talsalio.superior.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.talsalio.superior.models.PurchaseItemParticulars;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Binds a PurchaseItemParticulars into the insert in createQuery(). Positions follow the column list, so
 * `purchase_id` is 2.
 */
class PurchaseItemInsertionAdapter extends EntityInsertionAdapter<PurchaseItemParticulars> {
    final PurchaseItemParticularsDaoImpl dao;

    PurchaseItemInsertionAdapter(PurchaseItemParticularsDaoImpl purchaseItemParticularsDaoImpl, RoomDatabase database) {
        super(database);
        this.dao = purchaseItemParticularsDaoImpl;
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, PurchaseItemParticulars value) {
        // Text columns are null-checked one by one: a null getter result becomes SQL NULL,
        // otherwise the string is bound.
        if (value.getId() == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, value.getId());
        }
        // purchase_id links the item to its Purchase; deletePurchase in PurchaseDaoImpl removes
        // items by this column.
        if (value.getPurchaseId() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.getPurchaseId());
        }
        if (value.getProductName() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.getProductName());
        }
        if (value.getProductId() == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, value.getProductId());
        }
        if (value.getVariantName() == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, value.getVariantName());
        }
        if (value.getVariantId() == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindString(6, value.getVariantId());
        }
        if (value.getUnits() == null) {
            stmt.bindNull(7);
        } else {
            stmt.bindString(7, value.getUnits());
        }
        // The three prices are bound as REAL values with no null check.
        stmt.bindDouble(8, value.getBuyingPrice());
        stmt.bindDouble(9, value.getRetailPrice());
        stmt.bindDouble(10, value.getWholesalePrice());
    }

    @Override
    public String createQuery() {
        // OR REPLACE: a row that conflicts on a key or unique column is deleted and this item
        // written in full, so re-saving an item that conflicts overwrites all ten columns rather
        // than failing.
        return "INSERT OR REPLACE INTO `PurchaseItemParticulars` (`id`,`purchase_id`,`product_name`,`product_id`,`variant_name`,`variant_id`,`units`,`buying_price`,`retail_price`,`wholesale_price`) VALUES (?,?,?,?,?,?,?,?,?,?)";
    }
}
