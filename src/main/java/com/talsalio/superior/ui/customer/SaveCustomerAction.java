/*
 * Inserts a new customer built from CustomerActivity's add-dialog inputs, with a fresh id from
 * IdGenerator, "none" in place of a blank email, and the flag "N". saveCustomer runs it on an IO
 * thread after validation passes, and an insert exception reaches AddCustomerObserver.onError.
 */
package com.talsalio.superior.ui.customer;

import com.talsalio.superior.db.Local_Db;
import com.talsalio.superior.db.dao.CustomerDao2;
import com.talsalio.superior.models.Customer;
import com.talsalio.superior.utils.IdGenerator;

import io.reactivex.functions.Action;

class SaveCustomerAction implements Action {
    final CustomerActivity activity;

    SaveCustomerAction(CustomerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() throws Exception {
        CustomerDao2 customerDao = Local_Db.getInstance(activity.context).getCustomerDao();
        // Reads the input fields that showAddCustomerDialog last assigned, so it sees the current
        // dialog's text.
        Customer customer = new Customer(IdGenerator.getInstance().generateUniqueId(1),
                activity.nameInput.getText().toString(), activity.phoneInput.getText().toString(),
                activity.emailInput.getText().toString().isEmpty()? "none": activity.emailInput.getText().toString(),"N");
        customerDao.insert(customer);
    }
}
