/*
 * Implements LocationDao on a RoomDatabase. A write goes through an insertion adapter inside a
 * transaction. A read builds a prepared statement and hands it, with a mapping callable, to the
 * invalidation tracker, which reruns the callable whenever the Locations table changes. The
 * constructor builds one insert, one update and one delete adapter bound to the same database, and
 * each callable reaches the database through its dao reference.
 */
package com.talsalio.superior.db.dao;

import androidx.lifecycle.LiveData;

import com.talsalio.superior.models.Locations;

import java.util.List;

public final class LocationDaoImpl implements LocationDao {
    /**
     * Package-visible so the query callables can open cursors on it through their dao field.
     */
    final androidx.room.RoomDatabase database;
    private final androidx.room.EntityInsertionAdapter<Locations> locationInsertAdapter;
    private final androidx.room.EntityDeletionOrUpdateAdapter<Locations> locationUpdateAdapter;
    private final androidx.room.EntityDeletionOrUpdateAdapter<Locations> locationDeleteAdapter;

    public LocationDaoImpl(androidx.room.RoomDatabase databaseVar) {
        this.database = databaseVar;
        this.locationInsertAdapter = new LocationInsertionAdapter(this, databaseVar);
        this.locationUpdateAdapter = new LocationUpdateAdapter(this, databaseVar);
        this.locationDeleteAdapter = new LocationDeleteAdapter(this, databaseVar);
    }

    /**
     * endTransaction() in finally runs even if the adapter throws partway through the list. setTransactionSuccessful() is reached only
     * when every element went through without an exception.
     */
    @Override
    public void insertAll(List<Locations> locations) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.locationInsertAdapter.insert(locations);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public LiveData<List<Locations>> getAll() {
        // The 0 tells acquire that the query has no bind arguments.
        androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM Locations", 0);
        // The tracker watches only the Locations table, so changes elsewhere never rerun the
        // query; false means the callable runs outside a transaction.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"Locations"}, false, new LocationListQuery(this, statement));
    }

    @Override
    public LiveData<Locations> findById(String id) {
        androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM Locations WHERE id=?", 1);
        // A null id calls bindNull(1). id=? then matches nothing, and the callable returns null.
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, id);
        }
        // findById and findLiveById build the same query and differ only in the callable class
        // that maps the row.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"Locations"}, false, new LocationByIdCallable(this, statement));
    }

    @Override
    public LiveData<Locations> findLiveById(String id) {
        androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM Locations WHERE id=?", 1);
        // As in findById, a null id calls bindNull(1) and the callable then yields null.
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, id);
        }
        return this.database.getInvalidationTracker().createLiveData(new String[]{"Locations"}, false, new LocationByIdFetcher(this, statement));
    }
}
