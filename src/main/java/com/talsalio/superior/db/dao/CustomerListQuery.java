/*
 * Maps every row of a bound Customer query into a list of Customer objects and serves as the
 * compute function of a Room LiveData. Each invalidation calls call again with the same query
 * object. The query therefore stays acquired between runs and is released only in finalize, when
 * the Callable is collected.
 */
package com.talsalio.superior.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.talsalio.superior.models.Customer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class CustomerListQuery implements Callable<List<Customer>> {
    CustomerListQuery(CustomerDao dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public List<Customer> call() throws Exception {
        // A fresh cursor is opened on each run and closed in finally, while the query itself is
        // kept for the next run.
        Cursor cursor = DBUtil.query(dao.database, this.statement, false, null);

        List<Customer> list;
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int phoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phone");
            int emailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "email");
            int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            list = new ArrayList<>(cursor.getCount());

            // An empty result yields an empty list, never null, and the list keeps the order in
            // which the cursor returns rows.
            while (cursor.moveToNext()) {
                Customer customer = new Customer();
                customer.setId(cursor.getString(idIndex));
                customer.setName(cursor.getString(nameIndex));
                customer.setPhone(cursor.getString(phoneIndex));
                customer.setEmail(cursor.getString(emailIndex));
                customer.setStatus(cursor.getString(statusIndex));
                list.add(customer);
            }
        } finally {
            cursor.close();
        }

        return list;
    }

    @Override
    protected void finalize() {
        this.statement.release();
    }

    private final CustomerDao dao;
    private final RoomSQLiteQuery statement;
}
