/*
 * After the user confirms, starts observing all locations in the local database, and
 * LocationsObserver then opens the transfer dialog with them.
 */
package com.talsalio.superior.ui.stock;

import android.content.DialogInterface;

import androidx.lifecycle.LifecycleOwner;

import com.talsalio.superior.db.Local_Db;

class TransferConfirmListener implements DialogInterface.OnClickListener {
    final TransferClickListener owner;

    TransferConfirmListener(TransferClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {

        // The cast needs the adapter's context to be a LifecycleOwner.
        Local_Db.getInstance(owner.adapter.context).getLocationDao().getAll().observe((LifecycleOwner) owner.adapter.context, new LocationsObserver(this));

    }
}
