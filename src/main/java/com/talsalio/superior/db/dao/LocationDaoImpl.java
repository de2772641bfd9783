package com.talsalio.superior.db.dao;

import androidx.lifecycle.LiveData;

import com.talsalio.superior.models.Locations;

import java.util.List;

/**
 * Every read returns LiveData. insertAll is the only write.
 */
public final class LocationDaoImpl implements LocationDao {
    final androidx.room.t database;
    private final androidx.room.c_2<Locations> locationInsertAdapter;
    private final androidx.room.b_2<Locations> locationUpdateAdapter;
    private final androidx.room.b_2<Locations> locationDeleteAdapter;

    public LocationDaoImpl(androidx.room.t databaseVar) {
        this.database = databaseVar;
        this.locationInsertAdapter = new LocationInsertionAdapter(this, databaseVar);
        this.locationUpdateAdapter = new LocationDeleteAdapter(this, databaseVar);
        this.locationDeleteAdapter = new LocationUpdateAdapter(this, databaseVar);
    }

    /**
     * f() in finally runs even if the adapter throws partway through the list. n() is reached only
     * when every element went through without an exception.
     */
    @Override
    public void insertAll(List<Locations> locations) {
        this.database.b();
        this.database.c();
        try {
            this.locationInsertAdapter.a(locations);
            this.database.n();
        } finally {
            this.database.f();
        }
    }

    @Override
    public LiveData<List<Locations>> getAll() {
        // The query has no bind arguments, so the statement is created with a count of 0.
        androidx.room.w statement = androidx.room.w.a("SELECT * FROM Locations", 0);
        return this.database.h().a(new String[]{"Locations"}, false, new LocationListQuery(this, statement));
    }

    @Override
    public LiveData<Locations> findById(String id) {
        androidx.room.w statement = androidx.room.w.a("SELECT * FROM Locations WHERE id=?", 1);
        // A null id binds a(1). id=? then matches nothing, and the callable returns null.
        if (id == null) {
            statement.a(1);
        } else {
            statement.a(1, id);
        }
        return this.database.h().a(new String[]{"Locations"}, false, new LocationByIdCallable(this, statement));
    }

    @Override
    public LiveData<Locations> findLiveById(String id) {
        androidx.room.w statement = androidx.room.w.a("SELECT * FROM Locations WHERE id=?", 1);
        // As in findById, a null id binds a(1) and the callable then yields null.
        if (id == null) {
            statement.a(1);
        } else {
            statement.a(1, id);
        }
        return this.database.h().a(new String[]{"Locations"}, false, new LocationByIdFetcher(this, statement));
    }
}
