package com.talsalio.superior.db.dao;

import androidx.room.D;
import androidx.room.t;

class ReceiptParticularDeleteByReceiptStatement extends D {
    final ReceiptParticularDaoImpl receiptDao;

    ReceiptParticularDeleteByReceiptStatement(ReceiptParticularDaoImpl receiptParticularDaoImpl, t database) {
        super(database);
        this.receiptDao = receiptParticularDaoImpl;
    }

    @Override
    public String c() {
        // Removes every particular of one receipt, so a single call can delete many rows.
        return "DELETE FROM ReceiptParticular WHERE receipt=? ";
    }
}
