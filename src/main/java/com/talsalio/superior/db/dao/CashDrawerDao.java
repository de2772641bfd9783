/*
 * Declares cash-drawer data access: observe all drawers or one drawer by id as LiveData, and
 * insert a single drawer.
 */
package com.talsalio.superior.db.dao;

import androidx.lifecycle.LiveData;

import com.talsalio.superior.models.CashDrawer;

import java.util.List;

public interface CashDrawerDao {

    LiveData<List<CashDrawer>> getAll();

    LiveData<CashDrawer> findLiveById(String cash_drawer_id);

    void insert(CashDrawer cashDrawer);

}
