/*
 * Room deletion adapter for Customer rows. createQuery supplies a DELETE keyed on id, and bind
 * fills its one placeholder from each Customer before it runs. A row is matched by id alone,
 * whatever its other fields hold.
 */
package com.talsalio.superior.db.dao;

import com.talsalio.superior.models.Customer;

class CustomerDeletionAdapter extends androidx.room.EntityDeletionOrUpdateAdapter<Customer> {
  CustomerDeletionAdapter(CustomerDao dao, androidx.room.RoomDatabase database) {
    super(database);
    this.database = dao;
  }

  @Override
  public String createQuery() {
    return "DELETE FROM `Customer` WHERE `id` = ?";
  }

  /**
   * A null id takes bindNull, so getId() is never passed on as null.
   */
  @Override
  public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Customer value) {
    if (value.getId() == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, value.getId());
    }
  }

  final CustomerDao database;
}
