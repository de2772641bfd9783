package com.talsalio.superior.db.dao;

import androidx.room.c_2;
import androidx.room.t;

import com.talsalio.superior.models.CreditSettlement;

import b.n.a.f_2;

/**
 * Binds a CreditSettlement into the insert in c(). Position n fills the nth listed column.
 */
class CreditSettlementInsertionAdapter extends c_2<CreditSettlement> {
    final CreditSettlementDaoImpl dao;

    CreditSettlementInsertionAdapter(CreditSettlementDaoImpl creditSettlementDaoImpl, t database) {
        super(database);
        this.dao = creditSettlementDaoImpl;
    }

    @Override
    public void a(f_2 stmt, CreditSettlement value) {
        if (value.e() == null) {
            stmt.a(1);
        } else {
            stmt.a(1, value.e());
        }
        if (value.c() == null) {
            stmt.a(2);
        } else {
            stmt.a(2, value.c());
        }
        // `amount` at position 3 is bound with no null check.
        stmt.a(3, value.a());
        if (value.d() == null) {
            stmt.a(4);
        } else {
            stmt.a(4, value.d());
        }
        if (value.h() == null) {
            stmt.a(5);
        } else {
            stmt.a(5, value.h());
        }
        if (value.f() == null) {
            stmt.a(6);
        } else {
            stmt.a(6, value.f());
        }
        if (value.g() == null) {
            stmt.a(7);
        } else {
            stmt.a(7, value.g());
        }
        if (value.b() == null) {
            stmt.a(8);
        } else {
            stmt.a(8, value.b());
        }
    }

    @Override
    public String c() {
        // A settlement with an existing key replaces the stored row instead of making the insert
        // fail.
        return "INSERT OR REPLACE INTO `CreditSettlement` (`id`,`customer_id`,`amount`,`date`,`via`,`phone_number`,`transaction_id`,`cheque_number`) VALUES (?,?,?,?,?,?,?,?)";
    }
}
