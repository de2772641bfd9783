/*
 * Supplies the reusable DELETE that CustomerDao.deleteById binds with the customer id at parameter
 * 1; the dao argument is not kept.
 */
package com.talsalio.superior.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class CustomerDeleteStatement extends SharedSQLiteStatement {
    CustomerDeleteStatement(CustomerDao dao, RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM Customer WHERE id =?";
    }
}
