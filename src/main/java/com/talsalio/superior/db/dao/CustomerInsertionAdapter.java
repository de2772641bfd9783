/*
 * Binds a Customer's five text fields to an insert. Through OR REPLACE, a row with a conflicting
 * key is replaced instead of making the insert fail.
 */
package com.talsalio.superior.db.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.talsalio.superior.models.Customer;

class CustomerInsertionAdapter extends androidx.room.EntityInsertionAdapter<Customer> {
  CustomerInsertionAdapter(CustomerDao dao, androidx.room.RoomDatabase __db) {
    super(__db);
    this.dao = dao;
  }

  final CustomerDao dao;

  @Override
  public String createQuery() {
    return "INSERT OR REPLACE INTO `Customer` (`id`,`name`,`phone`,`email`,`status`) VALUES (?,?,?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, Customer value) {
    // Each null field is bound as NULL rather than skipped, so placeholders 1 to 5 always line up
    // with id, name, phone, email and status.
    if (value.getId() == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, value.getId());
    }
    if (value.getName() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, value.getName());
    }
    if (value.getPhone() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, value.getPhone());
    }
    if (value.getEmail() == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, value.getEmail());
    }
    if (value.getStatus() == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, value.getStatus());
    }
  }
}
