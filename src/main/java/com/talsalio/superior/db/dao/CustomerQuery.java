/*
 * Loads at most one Customer from a bound query for a Room LiveData. Each invalidation reruns call
 * on the same query object, which is released only when finalize runs.
 */
package com.talsalio.superior.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.talsalio.superior.models.Customer;

import java.util.concurrent.Callable;

class CustomerQuery implements Callable<Customer> {
    CustomerQuery(CustomerDao dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public Customer call() throws Exception {
        Cursor cursor = DBUtil.query(dao.database, this.statement, false, null);

        Customer customer;
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int phoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phone");
            int emailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "email");
            int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            // Only the first row is read and any further rows are ignored. With no row, call
            // returns null, which the LiveData passes on to its observers.
            if (cursor.moveToFirst()) {
                customer = new Customer();
                customer.setId(cursor.getString(idIndex));
                customer.setName(cursor.getString(nameIndex));
                customer.setPhone(cursor.getString(phoneIndex));
                customer.setEmail(cursor.getString(emailIndex));
                customer.setStatus(cursor.getString(statusIndex));
            } else {
                customer = null;
            }
        } finally {
            cursor.close();
        }

        return customer;
    }

    @Override
    protected void finalize() {
        // release returns the query to Room's pool. Tying it to finalize keeps the query usable
        // for every rerun for as long as this Callable is reachable.
        this.statement.release();
    }

    private final CustomerDao dao;
    private final RoomSQLiteQuery statement;
}
