/*
 * Confirms, then carries out, deletion of one supplier from the local database when its delete
 * button is tapped. The click opens an alert titled with the supplier's name. Only Yes acts: it
 * hands deleteById to ThreadPerTaskExecutor so the database write runs on a new thread, then
 * closes the supplier's form dialog.
 */
package com.talsalio.superior.ui.supplier;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import com.talsalio.superior.R;
import com.talsalio.superior.db.Local_Db;
import com.talsalio.superior.models.Supplier;

final class DeleteSupplierClickListener implements View.OnClickListener {
    final SupplierActivity activity;
    final Supplier supplier;
    final Dialog dialog;

    DeleteSupplierClickListener(SupplierActivity supplierActivity, Supplier supplier, Dialog dialog) {
        this.activity = supplierActivity;
        this.supplier = supplier;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        new AlertDialog.Builder(activity.getContext())
                .setTitle("Delete supplier " + supplier.getName())
                .setIcon(R.drawable.ic_warning_yellow_24dp)
                .setMessage("Are you sure you want to delete supplier " + supplier.getName() + " ?")
                // Yes removes the supplier from the local list (off the main thread) and closes its form.
                .setPositiveButton("Yes", (confirm, which) -> {
                    ThreadPerTaskExecutor.INSTANCE.execute(() -> Local_Db.getInstance(activity.getContext())
                            .getSupplierDao().deleteById(supplier.getId()));
                    // The form closes at once, without waiting for the background delete to finish
                    // or checking that it succeeded.
                    dialog.dismiss();
                })
                .setNegativeButton("No", null)
                .create()
                .show();
    }
}
