/*
 * Validates the supplier form and, once every field is filled, builds a Supplier and passes it
 * with the form dialog to the activity for upload. Fields are checked in the order name, phone,
 * email, address, and only the first empty one gets an error. For example, a form with no phone
 * and no email flags just the phone. The check is on length only, so a field holding only spaces
 * passes.
 */
package com.talsalio.superior.ui.supplier;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.talsalio.superior.models.Supplier;
import com.talsalio.superior.utils.IdGenerator;

final class SaveSupplierClickListener implements View.OnClickListener {
    final SupplierActivity activity;
    final Dialog dialog;
    final EditText edtAddress;
    final EditText edtEmail;
    final EditText edtName;
    final EditText edtPhone;
    final boolean isNew;
    /** The supplier being edited (null for a new one): an edit keeps its id. */
    final Supplier edited;

    SaveSupplierClickListener(SupplierActivity supplierActivity, EditText edtName, EditText edtPhone, EditText edtEmail, EditText edtAddress, boolean isNew, Dialog dialog, Supplier edited) {
        this.activity = supplierActivity;
        this.edtName = edtName;
        this.edtPhone = edtPhone;
        this.edtEmail = edtEmail;
        this.edtAddress = edtAddress;
        this.isNew = isNew;
        this.dialog = dialog;
        this.edited = edited;
    }

    @Override
    public final void onClick(View view) {
        EditText invalidField;
        String error;

        // The progress dialog is made non-cancelable before validation, so this is set even when a
        // field fails and no upload starts.
        activity.getProgressDialog().setCancelable(false);
        // True when the name is empty; the ternary only negates the length test.
        if (this.edtName.getText().toString().length() != 0 ? false : true) {
            invalidField = this.edtName;
            error = "Provide supplier name";
        } else {
            if (this.edtPhone.getText().toString().length() != 0) {
                if (this.edtEmail.getText().toString().length() != 0) {
                    if (this.edtAddress.getText().toString().length() != 0) {
                        // Shown only after all four fields pass, so a failed check never brings up
                        // the progress dialog.
                        activity.getProgressDialog().show();
                        // A new supplier gets a fresh id; an edit keeps the edited supplier's id.
                        String id = edited != null ? edited.getId() : IdGenerator.getInstance().generate(1);
                        String name = this.edtName.getText().toString();
                        String phone = this.edtPhone.getText().toString();
                        String email = this.edtEmail.getText().toString();
                        // The constructor takes address before phone and email, unlike the order
                        // the fields are checked in.
                        Supplier supplier = new Supplier(id, name, this.edtAddress.getText().toString(), phone, email);
                        // isNew holds the dialog's isEdit: an edit uploads the same id, which the
                        // server updates. Both paths return before the error line.
                        if (this.isNew) {
                            this.activity.uploadSupplier(supplier, this.dialog);
                            return;
                        } else {
                            this.activity.uploadSupplier(supplier, this.dialog);
                            return;
                        }
                    } else {
                        error = "Provide Address";
                        invalidField = this.edtAddress;
                    }
                } else {
                    invalidField = this.edtEmail;
                    error = "Provide supplier email";
                }
            } else {
                invalidField = this.edtPhone;
                error = "Provide supplier phone";
            }
        }
        // Reached only after a failed check; every such path sets both invalidField and error.
        invalidField.setError(error);
    }
}
