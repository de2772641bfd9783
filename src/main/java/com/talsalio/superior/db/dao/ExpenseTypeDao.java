/*
 * Declares reading every expense type as observable LiveData and inserting a list of them.
 */
package com.talsalio.superior.db.dao;

import androidx.lifecycle.LiveData;

import com.talsalio.superior.models.ExpenseTypes;

import java.util.List;

public interface ExpenseTypeDao {
    LiveData<List<ExpenseTypes>> getAll();

    void insertAll(List<ExpenseTypes> expenseTypes);
}
