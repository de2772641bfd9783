/*
 * Binds a CashDrawerItems entity into the six placeholders of an insert-or-replace statement. Each
 * slot number follows the column order the SQL lists, so changing one without the other shifts
 * every value into the wrong column.
 */
package com.talsalio.superior.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talsalio.superior.models.CashDrawerItems;

class CashDrawerItemsInsertAdapter extends EntityInsertionAdapter<CashDrawerItems> {
  final CashDrawerItemDaoImpl dao;

  CashDrawerItemsInsertAdapter(CashDrawerItemDaoImpl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public void bind(SupportSQLiteStatement statement, CashDrawerItems entity) {
    // Each text field binds SQL NULL when absent. amount is a primitive double, so it always binds
    // a number.
    if (entity.getId() == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, entity.getId());
    }
    if (entity.getDrawerId() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.getDrawerId());
    }
    statement.bindDouble(3, entity.getAmount());
    if (entity.getType() == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.getType());
    }
    if (entity.getMoneyForm() == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, entity.getMoneyForm());
    }
    if (entity.getTransactionType() == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, entity.getTransactionType());
    }
  }

  @Override
  public String createQuery() {
    // With OR REPLACE, a row that conflicts with an existing one on a unique or primary-key
    // constraint replaces that row instead of failing the insert.
    return "INSERT OR REPLACE INTO `CashDrawerItems` (`id`,`drawer_id`,`amount`,`type`,`money_form`,`transaction_type`) VALUES (?,?,?,?,?,?)";
  }
}
