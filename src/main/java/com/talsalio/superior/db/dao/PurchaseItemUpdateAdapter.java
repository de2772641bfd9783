package com.talsalio.superior.db.dao;

import androidx.room.b_2;
import androidx.room.t;

import com.talsalio.superior.models.PurchaseItemParticulars;

import b.n.a.f_2;

/**
 * Binds a PurchaseItemParticulars into the update in c(). The first ten positions set columns, and
 * position 11 picks the row.
 */
class PurchaseItemUpdateAdapter extends b_2<PurchaseItemParticulars> {
    final PurchaseItemParticularsDaoImpl dao;

    PurchaseItemUpdateAdapter(PurchaseItemParticularsDaoImpl purchaseItemParticularsDaoImpl, t database) {
        super(database);
        this.dao = purchaseItemParticularsDaoImpl;
    }

    @Override
    public void a(f_2 stmt, PurchaseItemParticulars value) {
        if (value.b() == null) {
            stmt.a(1);
        } else {
            stmt.a(1, value.b());
        }
        if (value.e() == null) {
            stmt.a(2);
        } else {
            stmt.a(2, value.e());
        }
        if (value.d() == null) {
            stmt.a(3);
        } else {
            stmt.a(3, value.d());
        }
        if (value.c() == null) {
            stmt.a(4);
        } else {
            stmt.a(4, value.c());
        }
        if (value.i() == null) {
            stmt.a(5);
        } else {
            stmt.a(5, value.i());
        }
        if (value.h() == null) {
            stmt.a(6);
        } else {
            stmt.a(6, value.h());
        }
        if (value.g() == null) {
            stmt.a(7);
        } else {
            stmt.a(7, value.g());
        }
        stmt.a(8, value.a());
        stmt.a(9, value.f());
        stmt.a(10, value.j());
        // Position 11 is the WHERE `id`. It takes the same value as position 1, so the row's id is
        // rewritten to itself.
        if (value.b() == null) {
            stmt.a(11);
        } else {
        	stmt.a(11, value.b());
        }
    }

    @Override
    public String c() {
        // OR ABORT makes a constraint conflict fail this statement. No row is replaced.
        return "UPDATE OR ABORT `PurchaseItemParticulars` SET `id` = ?,`purchase_id` = ?,`product_name` = ?,`product_id` = ?,`variant_name` = ?,`variant_id` = ?,`units` = ?,`buying_price` = ?,`retail_price` = ?,`wholesale_price` = ? WHERE `id` = ?";
    }
}
