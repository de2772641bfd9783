/*
 * Writes an edited customer back to the database. It keeps the original id and takes the name,
 * phone and email from the adapter's edit-dialog inputs. A blank email becomes "none", the record
 * gets the flag "U", and the update is passed as a one-element array.
 */
package com.talsalio.superior.ui.customer;

import com.talsalio.superior.db.Local_Db;
import com.talsalio.superior.db.dao.CustomerDao2;
import com.talsalio.superior.models.Customer;

import io.reactivex.functions.Action;

class UpdateCustomerAction implements Action {
    final CustomerAdapter adapter;
    final Customer customer;
    UpdateCustomerAction(CustomerAdapter adapter, Customer customer) {
        this.adapter = adapter;
        this.customer = customer;
    }

    @Override
    public void run() throws Exception {
         CustomerDao2 customerDao = Local_Db.getInstance(adapter.context).getCustomerDao();
         customerDao.update(new Customer[]{new Customer(customer.getId(),
                adapter.nameInput.getText().toString(), adapter.phoneInput.getText().toString(),
                 adapter.emailInput.getText().toString().isEmpty()? "none": adapter.emailInput.getText().toString(),"U")});
    }
}
