/*
 * Reads and writes rows of the Customer table through Room. Each write asserts it is not inside a
 * suspending transaction, opens a transaction, runs one adapter or statement built once in the
 * constructor, and calls setTransactionSuccessful before endTransaction, so a thrown exception
 * rolls the write back. The two LiveData reads hand a bound RoomSQLiteQuery to a Callable
 * (CustomerListQuery or CustomerQuery), which reruns it whenever the Customer table is
 * invalidated. search runs its query once on the calling thread. Those Callables reach the
 * database through the package-private database field.
 */
package com.talsalio.superior.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talsalio.superior.models.Customer;

import java.util.ArrayList;
import java.util.List;

public final class CustomerDao implements CustomerDao2 {
    /**
     * Creates each adapter and the delete statement once, and every method below reuses these same
     * objects. updateAdapter holds the CustomerDeletionAdapter and upsertAdapter holds the
     * CustomerUpdateAdapter; update goes through upsertAdapter.
     */
    public CustomerDao(RoomDatabase database) {
        this.database = database;
        insertionAdapter = new CustomerInsertionAdapter(this, database);
        updateAdapter = new CustomerDeletionAdapter(this, database);
        upsertAdapter = new CustomerUpdateAdapter(this, database);
        deleteStatement = new CustomerDeleteStatement(this, database);
    }

    @Override
    public void insert(Customer customer) {
        database.assertNotSuspendingTransaction();
        // The insert runs between beginTransaction and setTransactionSuccessful, so an exception
        // from the adapter skips the success mark, and endTransaction in finally then rolls the
        // write back.
        database.beginTransaction();

        try {
            insertionAdapter.insert(customer);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }

    }

    @Override
    public void insertAll(List<Customer> customers) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();

        try {
            // All customers in the list are inserted under one transaction, so a failure on, say,
            // the third of five also rolls back the first two. An empty list commits nothing.
            insertionAdapter.insert(customers);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }

    }

    @Override
    public void insertAll(Customer... customer) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();

        try {
            // Same INSERT OR REPLACE as the list overload.
            insertionAdapter.insert(customer);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }

    }

    @Override
    public void update(Customer... customers) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();

        try {
            // UPDATE OR ABORT by id through upsertAdapter (CustomerUpdateAdapter); a customer whose
            // id has no row changes nothing.
            upsertAdapter.handleMultiple(customers);
            // Reached only if every update ran without throwing. The count of changed rows that
            // handleMultiple returns is not passed back to the caller.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }

    }

    @Override
    public void deleteById(String id) {
        database.assertNotSuspendingTransaction();
        // acquire borrows the shared compiled DELETE, which must be handed back with release; that
        // happens in the finally below, after the transaction ends.
        SupportSQLiteStatement statement = deleteStatement.acquire();
        // A null id is bound as SQL NULL, and id = NULL is never true, so the delete then removes
        // no row.
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, id);
        }

        database.beginTransaction();

        try {
            // Deletes 0 rows when no customer has this id. The count that executeUpdateDelete
            // returns is not reported.
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteStatement.release(statement);
        }

    }

    @Override
    public LiveData<List<Customer>> getAllLive() {
        // NOT LIKE 'GENERAL%' hides every row whose id starts with GENERAL, case-insensitively for
        // ASCII letters. For example 'GENERAL' and 'general-01' are hidden while 'C-GENERAL'
        // stays. A row with a NULL id is also left out, since NOT LIKE on NULL is not true.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Customer WHERE id NOT LIKE'GENERAL%'", 0);
        // The LiveData reruns CustomerListQuery whenever the Customer table is invalidated, and
        // false means the query does not run inside a transaction. The acquired query is not
        // released here because the Callable keeps using it.
        return database.getInvalidationTracker().createLiveData(new String[]{"Customer"}, false, new CustomerListQuery(this, query));
    }

    @Override
    public List<Customer> search(String status) {
        // status=? is an exact comparison. A null status binds SQL NULL, which matches no row, so
        // the result is an empty list.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Customer WHERE status=?", 1);
        if (status == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, status);
        }

        database.assertNotSuspendingTransaction();
        // Runs synchronously on the calling thread; false asks DBUtil not to copy the cursor, and
        // null passes no cancellation signal.
        Cursor cursor = DBUtil.query(database, query, false, null);

        List<Customer> list;
        try {
            // getColumnIndexOrThrow throws if a column is absent from the result, so a renamed
            // column fails here instead of reading from a wrong index.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int phoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phone");
            int emailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "email");
            int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            list = new ArrayList<>(cursor.getCount());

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
            // This one-shot query is released right after use, returning it to Room's query pool,
            // whereas the live queries keep theirs.
            cursor.close();
            query.release();
        }

        return list;
    }

    @Override
    public LiveData<Customer> getLiveById(String id) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Customer WHERE id=?", 1);
        if (id == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, id);
        }

        // CustomerQuery reruns the bound query on every Customer invalidation and emits null when
        // no row matches, for example after deleteById removes that customer.
        return database.getInvalidationTracker().createLiveData(new String[]{"Customer"}, false, new CustomerQuery(this, query));
    }

    /**
     * Package-private so that CustomerListQuery and CustomerQuery can run their queries on this
     * same database.
     */
    final RoomDatabase database;
    private final EntityInsertionAdapter<Customer> insertionAdapter;
    private final EntityDeletionOrUpdateAdapter<Customer> updateAdapter;
    private final EntityDeletionOrUpdateAdapter<Customer> upsertAdapter;
    private final SharedSQLiteStatement deleteStatement;
}
