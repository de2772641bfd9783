/*
 * Declares customer storage operations: bulk and single inserts, updates, delete by id, a text
 * search, and LiveData views of all customers or of one by id.
 */
package com.talsalio.superior.db.dao;

import androidx.lifecycle.LiveData;

import com.talsalio.superior.models.Customer;

import java.util.List;

public interface CustomerDao2 {
    void insertAll(List<Customer> customers);

    void insert(Customer Customer);

    void insertAll(Customer... customers);

    void update(Customer... customers);

    LiveData<List<Customer>> getAllLive();

    void deleteById(String id);

    LiveData<Customer> getLiveById(String id);

    List<Customer> search(String query);

}
