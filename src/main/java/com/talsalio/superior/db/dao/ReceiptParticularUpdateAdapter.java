package com.talsalio.superior.db.dao;

import androidx.room.b_2;
import androidx.room.t;

import b.n.a.f_2;

import com.talsalio.superior.models.ReceiptParticular;

class ReceiptParticularUpdateAdapter extends b_2<ReceiptParticular> {
    final ReceiptParticularDaoImpl receiptDao;

    ReceiptParticularUpdateAdapter(final ReceiptParticularDaoImpl receiptDao, final t database) {
        super(database);
        this.receiptDao = receiptDao;
    }

    @Override
    public String c() {
        // Ten placeholders: 1 to 9 set every column in this order, 10 is the WHERE id. OR ABORT
        // stops the statement on a constraint conflict and leaves the row unchanged.
        return "UPDATE OR ABORT `ReceiptParticular` SET `id` = ?,`product` = ?,`location` = ?,`units` = ?,`price` = ?,`receipt` = ?,`var_id` = ?,`var_name` = ?,`synch_status` = ? WHERE `id` = ?";
    }

    @Override
    public void a(final f_2 statement, final ReceiptParticular entity) {
        // Positions below must follow the SET order; adding a column shifts the WHERE index.
        if (entity.getId() == null) {
            statement.a(1);
        } else {
            statement.a(1, entity.getId());
        }
        if (entity.getProduct() == null) {
            statement.a(2);
        } else {
            statement.a(2, entity.getProduct());
        }
        if (entity.getLocation() == null) {
            statement.a(3);
        } else {
            statement.a(3, entity.getLocation());
        }
        if (entity.getUnits() == null) {
            statement.a(4);
        } else {
            statement.a(4, entity.getUnits());
        }
        if (entity.getPrice() == null) {
            statement.a(5);
        } else {
            statement.a(5, entity.getPrice());
        }
        if (entity.getReceipt() == null) {
            statement.a(6);
        } else {
            statement.a(6, entity.getReceipt());
        }
        if (entity.getVarId() == null) {
            statement.a(7);
        } else {
            statement.a(7, entity.getVarId());
        }
        if (entity.getVarName() == null) {
            statement.a(8);
        } else {
            statement.a(8, entity.getVarName());
        }
        final int _tmp;
        // synch_status is stored as 1 or 0.
        _tmp = entity.isSynchStatus() ? 1 : 0;
        statement.a(9, _tmp);
        // Same id as position 1, so the key never changes. A null id matches no row and nothing is
        // updated.
        if (entity.getId() == null) {
            statement.a(10);
        } else {
            statement.a(10, entity.getId());
        }
    }
}
