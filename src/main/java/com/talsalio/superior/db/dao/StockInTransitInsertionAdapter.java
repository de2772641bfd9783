package com.talsalio.superior.db.dao;

import androidx.room.c_2;
import androidx.room.t;

import com.talsalio.superior.models.StockInTransit;

import b.n.a.f_2;

/**
 * Binds a StockInTransit into the insert in c(). Position n fills the nth listed column.
 */
class StockInTransitInsertionAdapter extends c_2<StockInTransit> {
    final StockInTransitDaoImpl dao;

    StockInTransitInsertionAdapter(StockInTransitDaoImpl stockInTransitDaoImpl, t database) {
        super(database);
        this.dao = stockInTransitDaoImpl;
    }

    @Override
    public void a(f_2 stmt, StockInTransit value) {
        // `id` and `quantity` (positions 1 and 4) are bound without a null check.
        stmt.a(1, value.c());
        if (value.a() == null) {
            stmt.a(2);
        } else {
            stmt.a(2, value.a());
        }
        if (value.g() == null) {
            stmt.a(3);
        } else {
            stmt.a(3, value.g());
        }
        stmt.a(4, value.f());
        if (value.e() == null) {
            stmt.a(5);
        } else {
            stmt.a(5, value.e());
        }
        if (value.b() == null) {
            stmt.a(6);
        } else {
            stmt.a(6, value.b());
        }
        if (value.d() == null) {
            stmt.a(7);
        } else {
            stmt.a(7, value.d());
        }
        if (value.h() == null) {
            stmt.a(8);
        } else {
            stmt.a(8, value.h());
        }
    }

    @Override
    public String c() {
        // OR REPLACE deletes a row that conflicts on a key and writes the new one, instead of
        // failing the insert.
        return "INSERT OR REPLACE INTO `StockInTransit` (`id`,`date`,`reason`,`quantity`,`product`,`destination`,`origin`,`variant_id`) VALUES (?,?,?,?,?,?,?,?)";
    }
}
