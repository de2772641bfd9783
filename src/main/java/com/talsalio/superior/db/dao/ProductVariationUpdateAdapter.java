/*
 * Builds the update Room runs for a ProductVariation: all six columns are rewritten from the
 * entity, and the row is found by its variation_id.
 */
package com.talsalio.superior.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talsalio.superior.models.ProductVariation;

class ProductVariationUpdateAdapter extends EntityDeletionOrUpdateAdapter<ProductVariation> {
    ProductVariationUpdateAdapter(final ProductVariationDaoImpl dao, final RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    final ProductVariationDaoImpl dao;

    @Override
    public String createQuery() {
        // OR ABORT makes a constraint violation fail this statement with an error. Seven
        // placeholders follow: six SET values, then the key.
        return "UPDATE OR ABORT `ProductVariation` SET `variation_id` = ?,`product_id` = ?,`variation_name` = ?,`purchase_price` = ?,`retail_price` = ?,`base_selling_price` = ? WHERE `variation_id` = ?";
    }

    @Override
    public void bind(final SupportSQLiteStatement stmt, final ProductVariation value) {
        // Each nullable field binds SQL NULL when absent, and indexes 1 to 6 must follow the SET
        // column order.
        if (value.getVariationId() == null) {
            stmt.bindNull(1);
        } else {
            // Index 1 and index 7 take the same value, so the key column is rewritten with what it
            // already holds.
            stmt.bindString(1, value.getVariationId());
        }
        if (value.getProductId() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.getProductId());
        }
        if (value.getVariationName() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.getVariationName());
        }
        if (value.getPurchasePrice() == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, value.getPurchasePrice());
        }
        if (value.getRetailPrice() == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, value.getRetailPrice());
        }
        if (value.getBaseSellingPrice() == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindString(6, value.getBaseSellingPrice());
        }
        // WHERE clause key
        if (value.getVariationId() == null) {
            // A null variation id binds NULL here, and variation_id = NULL matches no row, so
            // nothing is updated.
            stmt.bindNull(7);
        } else {
            stmt.bindString(7, value.getVariationId());
        }
    }
}
