package com.talsalio.superior.db.dao;

import androidx.room.b_2;
import androidx.room.t;

import b.n.a.f_2;

import com.talsalio.superior.models.ReceiptParticular;

class ReceiptParticularDeleteAdapter extends b_2<ReceiptParticular> {
    final ReceiptParticularDaoImpl receiptDao;

    ReceiptParticularDeleteAdapter(final ReceiptParticularDaoImpl receiptDao, final t database) {
        super(database);
        this.receiptDao = receiptDao;
    }

    @Override
    public String c() {
        // Only the id is bound; other fields are ignored.
        return "DELETE FROM `ReceiptParticular` WHERE `id` = ?";
    }

    @Override
    public void a(final f_2 statement, final ReceiptParticular entity) {
        // A null id binds NULL, and id = NULL matches no row, so nothing is deleted.
        if (entity.getId() == null) {
            statement.a(1);
        } else {
            statement.a(1, entity.getId());
        }
    }
}
