package com.talsalio.superior.db.dao;

import com.talsalio.superior.models.Customer;

/**
 * Rewrites every Customer column on the row with a matching id. With OR ABORT, a constraint
 * violation aborts the statement.
 */
class CustomerUpdateAdapter extends androidx.room.b_2<Customer> {
  CustomerUpdateAdapter(CustomerDao dao, androidx.room.t database) {
    super(database);
    this.database = dao;
  }

  @Override
  public String c() {
    return "UPDATE OR ABORT `Customer` SET `id` = ?,`name` = ?,`phone` = ?,`email` = ?,`status` = ? WHERE `id` = ?";
  }

  /**
   * Six parameters: the five SET values in column order, then the id again for WHERE. The id is
   * therefore bound twice.
   */
  @Override
  public void a(b.n.a.f_2 statement, Customer value) {
    if (value.getId() == null) {
      statement.a(1);
    } else {
      statement.a(1, value.getId());
    }
    if (value.getName() == null) {
      statement.a(2);
    } else {
      statement.a(2, value.getName());
    }
    if (value.getPhone() == null) {
      statement.a(3);
    } else {
      statement.a(3, value.getPhone());
    }
    if (value.getEmail() == null) {
      statement.a(4);
    } else {
      statement.a(4, value.getEmail());
    }
    if (value.getStatus() == null) {
      statement.a(5);
    } else {
      statement.a(5, value.getStatus());
    }
    if (value.getId() == null) {
      statement.a(6);
    } else {
      statement.a(6, value.getId());
    }
  }

  final CustomerDao database;
}
