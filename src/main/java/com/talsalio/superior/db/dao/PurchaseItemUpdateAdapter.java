/*
 * Rewrites an existing PurchaseItemParticulars row in full, locating it by id.
 * EntityDeletionOrUpdateAdapter compiles createQuery() and calls bind() per item; positions 1 to
 * 10 follow the same column order as PurchaseItemInsertionAdapter, so both binders change together
 * if a column is added.
 */
package com.talsalio.superior.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import com.talsalio.superior.models.PurchaseItemParticulars;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Binds a PurchaseItemParticulars into the update in createQuery(). The first ten positions set columns, and
 * position 11 picks the row.
 */
class PurchaseItemUpdateAdapter extends EntityDeletionOrUpdateAdapter<PurchaseItemParticulars> {
    final PurchaseItemParticularsDaoImpl dao;

    PurchaseItemUpdateAdapter(PurchaseItemParticularsDaoImpl purchaseItemParticularsDaoImpl, RoomDatabase database) {
        super(database);
        this.dao = purchaseItemParticularsDaoImpl;
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, PurchaseItemParticulars value) {
        // As in the insert binder, a null text value becomes SQL NULL.
        if (value.getId() == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, value.getId());
        }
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
        // Prices are bound as doubles without null checks.
        stmt.bindDouble(8, value.getBuyingPrice());
        stmt.bindDouble(9, value.getRetailPrice());
        stmt.bindDouble(10, value.getWholesalePrice());
        // Position 11 is the WHERE id and repeats position 1, so an update never changes an item's
        // id; a null id matches no row and nothing is updated.
        if (value.getId() == null) {
            stmt.bindNull(11);
        } else {
        	stmt.bindString(11, value.getId());
        }
    }

    @Override
    public String createQuery() {
        // OR ABORT: a constraint violation stops this statement and undoes its changes instead of
        // replacing or ignoring rows.
        return "UPDATE OR ABORT `PurchaseItemParticulars` SET `id` = ?,`purchase_id` = ?,`product_name` = ?,`product_id` = ?,`variant_name` = ?,`variant_id` = ?,`units` = ?,`buying_price` = ?,`retail_price` = ?,`wholesale_price` = ? WHERE `id` = ?";
    }
}
