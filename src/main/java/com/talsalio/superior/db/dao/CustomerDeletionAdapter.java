package com.talsalio.superior.db.dao;

import com.talsalio.superior.models.Customer;

/**
 * Deletes one Customer row picked by its id. The id is the only bound parameter, at index 1.
 */
class CustomerDeletionAdapter extends androidx.room.b_2<Customer> {
  CustomerDeletionAdapter(CustomerDao dao, androidx.room.t database) {
    super(database);
    this.database = dao;
  }

  @Override
  public String c() {
    return "DELETE FROM `Customer` WHERE `id` = ?";
  }

  /**
   * A null id takes the one-argument call, so getId() is never passed on as null.
   */
  @Override
  public void a(b.n.a.f_2 statement, Customer value) {
    if (value.getId() == null) {
      statement.a(1);
    } else {
      statement.a(1, value.getId());
    }
  }

  final CustomerDao database;
}
