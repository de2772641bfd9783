/*
 * Room update adapter for Customer. createQuery supplies one UPDATE statement, and bind fills its
 * six placeholders from a Customer before each execution. A null field is bound as SQL NULL rather
 * than passed to bindString.
 */
package com.talsalio.superior.db.dao;

import com.talsalio.superior.models.Customer;

class CustomerUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter<Customer> {
  CustomerUpdateAdapter(CustomerDao dao, androidx.room.RoomDatabase database) {
    super(database);
    this.database = dao;
  }

  @Override
  public String createQuery() {
    // OR ABORT makes a constraint conflict fail this statement and undo its own changes, instead
    // of replacing or ignoring rows.
    return "UPDATE OR ABORT `Customer` SET `id` = ?,`name` = ?,`phone` = ?,`email` = ?,`status` = ? WHERE `id` = ?";
  }

  @Override
  public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Customer value) {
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
    // Placeholder 6 reuses getId() from placeholder 1, so the row is found by the id the object
    // carries now and its id column is rewritten to that same value.
    if (value.getId() == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, value.getId());
    }
  }

  final CustomerDao database;
}
