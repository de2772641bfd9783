/*
 * Contract for storing cash drawer item rows and observing item lists looked up by a drawer id.
 */
package com.talsalio.superior.db.dao;

import androidx.lifecycle.LiveData;

import com.talsalio.superior.models.CashDrawerItems;

import java.util.List;

public interface CashDrawerItemsDao {
  public void insert(CashDrawerItems items);

  public LiveData<List<CashDrawerItems>> loadByDrawer(String drawerId);
}
