/*
 * Declares location data access: observe all locations or one by id, and bulk-insert a list; both
 * id lookups return LiveData.
 */
package com.talsalio.superior.db.dao;

import androidx.lifecycle.LiveData;

import com.talsalio.superior.models.Locations;

import java.util.List;

public interface LocationDao {

    LiveData<List<Locations>> getAll();

    LiveData<Locations> findLiveById(String location_id);

    void insertAll(List<Locations> locations);

    LiveData<Locations> findById(String location_id);

}
