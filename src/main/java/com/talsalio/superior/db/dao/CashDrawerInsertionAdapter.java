/*
 * Supplies the SQL and parameter binding that Room's insertion adapter uses to write one
 * CashDrawer entity as one CashDrawer row, replacing any row that conflicts on a key.
 */
package com.talsalio.superior.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.talsalio.superior.models.CashDrawer;

class CashDrawerInsertionAdapter extends EntityInsertionAdapter<CashDrawer> {
  final CashDrawerDaoImpl daoImpl;

  CashDrawerInsertionAdapter(CashDrawerDaoImpl daoImpl, RoomDatabase database) {
    super(database);
    this.daoImpl = daoImpl;
  }

  @Override
  public String createQuery() {
    // The placeholder order fixes the bind indexes below: id 1, user_id 2, shop_id 3,
    // starting_balance 4, date 5.
    return "INSERT OR REPLACE INTO `CashDrawer` (`id`,`user_id`,`shop_id`,`starting_balance`,`date`) VALUES (?,?,?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, CashDrawer entity) {
    if (entity.getId() == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, entity.getId());
    }
    if (entity.getUserId() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.getUserId());
    }
    if (entity.getShopId() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.getShopId());
    }
    // The starting balance has no null branch, unlike the four text columns, and is bound as a
    // floating-point value.
    statement.bindDouble(4, entity.getStartingBalance());
    if (entity.getDate() == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, entity.getDate());
    }
  }
}
