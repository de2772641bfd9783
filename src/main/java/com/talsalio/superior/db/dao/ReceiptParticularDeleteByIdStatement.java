package com.talsalio.superior.db.dao;

import androidx.room.D;
import androidx.room.t;

class ReceiptParticularDeleteByIdStatement extends D {
    final ReceiptParticularDaoImpl receiptDao;

    ReceiptParticularDeleteByIdStatement(ReceiptParticularDaoImpl receiptParticularDaoImpl, t database) {
        super(database);
        this.receiptDao = receiptParticularDaoImpl;
    }

    @Override
    public String c() {
        // Removes a single particular by its id; the receipt column plays no part.
        return "DELETE FROM ReceiptParticular WHERE id=? ";
    }
}
