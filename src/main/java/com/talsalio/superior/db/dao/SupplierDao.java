package com.talsalio.superior.db.dao;

import androidx.lifecycle.LiveData;

import com.talsalio.superior.models.Supplier;

import java.util.List;

/**
 * Reads return live data. insert is the only write declared here.
 */
public interface SupplierDao {

    LiveData<List<Supplier>> getAll();

    LiveData<Supplier> findLiveById(String supplier_id);

    void insert(Supplier supplier);

    /**
     * Deletes the supplier with this id (SupplierDaoImpl's delete statement).
     */
    void deleteById(String id);

}
