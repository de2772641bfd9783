package com.talsalio.superior.db.dao;

import androidx.room.c_2;
import androidx.room.t;

import com.talsalio.superior.models.PurchaseItemParticulars;

import b.n.a.f_2;

/**
 * Binds a PurchaseItemParticulars into the insert in c(). Positions follow the column list, so
 * `purchase_id` is 2.
 */
class PurchaseItemInsertionAdapter extends c_2<PurchaseItemParticulars> {
    final PurchaseItemParticularsDaoImpl dao;

    PurchaseItemInsertionAdapter(PurchaseItemParticularsDaoImpl purchaseItemParticularsDaoImpl, t database) {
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
        // The three prices (positions 8 to 10) are bound without a null check.
        stmt.a(8, value.a());
        stmt.a(9, value.f());
        stmt.a(10, value.j());
    }

    @Override
    public String c() {
        // An item whose key already exists replaces the stored row.
        return "INSERT OR REPLACE INTO `PurchaseItemParticulars` (`id`,`purchase_id`,`product_name`,`product_id`,`variant_name`,`variant_id`,`units`,`buying_price`,`retail_price`,`wholesale_price`) VALUES (?,?,?,?,?,?,?,?,?,?)";
    }
}
