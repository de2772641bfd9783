/*
 * Inserts a new customer built from CustomerFragment's add-dialog inputs. The record gets a new id
 * from IdGenerator, "none" in place of a blank email, and the flag "N". An exception from the
 * insert propagates out of run.
 */
package com.talsalio.superior.ui.customer;

import com.talsalio.superior.db.Local_Db;
import com.talsalio.superior.db.dao.CustomerDao2;
import com.talsalio.superior.models.Customer;
import com.talsalio.superior.utils.IdGenerator;

import io.reactivex.functions.Action;

class FragmentSaveAction implements Action {
    final CustomerFragment fragment;

    FragmentSaveAction(CustomerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() throws Exception {
        // The DAO comes from the shared database instance, looked up through the fragment's
        // context.
        CustomerDao2 customerDao = Local_Db.getInstance(fragment.context).getCustomerDao();
        Customer customer = new Customer(IdGenerator.getInstance().generateUniqueId(1),
                fragment.nameInput.getText().toString(), fragment.phoneInput.getText().toString(),
                fragment.emailInput.getText().toString().isEmpty()? "none": fragment.emailInput.getText().toString(),"N");
        customerDao.insert(customer);
    }
}
