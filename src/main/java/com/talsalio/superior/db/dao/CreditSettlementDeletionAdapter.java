package com.talsalio.superior.db.dao;

import androidx.room.b_2;
import androidx.room.t;

import com.talsalio.superior.models.CreditSettlement;

import b.n.a.f_2;

/**
 * Deletes one settlement by `id`. It reads the same getter the insert adapter binds to `id`.
 */
class CreditSettlementDeletionAdapter extends b_2<CreditSettlement> {
    final CreditSettlementDaoImpl dao;

    CreditSettlementDeletionAdapter(CreditSettlementDaoImpl creditSettlementDaoImpl, t database) {
        super(database);
        this.dao = creditSettlementDaoImpl;
    }

    @Override
    public void a(f_2 stmt, CreditSettlement value) {
        // With a null id, `id` = NULL matches no row, so nothing is deleted.
        if (value.e() == null) {
            stmt.a(1);
        } else {
            stmt.a(1, value.e());
        }
    }

    @Override
    public String c() {
        return "DELETE FROM `CreditSettlement` WHERE `id` = ?";
    }
}
