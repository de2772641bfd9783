package com.talsalio.superior.db.dao;

import androidx.room.c_2;
import androidx.room.t;

import b.n.a.f_2;

import com.talsalio.superior.models.CashDrawer;

/**
 * INSERT OR REPLACE means a conflicting CashDrawer row is replaced. The column order matches slots
 * 1 to 5.
 */
class CashDrawerInsertionAdapter extends c_2<CashDrawer> {
  final CashDrawerDaoImpl daoImpl;

  CashDrawerInsertionAdapter(CashDrawerDaoImpl daoImpl, t database) {
    super(database);
    this.daoImpl = daoImpl;
  }

  @Override
  public String c() {
    return "INSERT OR REPLACE INTO `CashDrawer` (`id`,`user_id`,`shop_id`,`starting_balance`,`date`) VALUES (?,?,?,?,?)";
  }

  @Override
  public void a(f_2 statement, CashDrawer entity) {
    if (entity.getId() == null) {
      statement.a(1);
    } else {
      statement.a(1, entity.getId());
    }
    if (entity.getUserId() == null) {
      statement.a(2);
    } else {
      statement.a(2, entity.getUserId());
    }
    if (entity.getShopId() == null) {
      statement.a(3);
    } else {
      statement.a(3, entity.getShopId());
    }
    // The starting balance is passed without a null check. This is unlike the other fields, so it
    // cannot be left out.
    statement.a(4, entity.getStartingBalance());
    if (entity.getDate() == null) {
      statement.a(5);
    } else {
      statement.a(5, entity.getDate());
    }
  }
}
