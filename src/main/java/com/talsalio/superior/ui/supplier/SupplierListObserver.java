package com.talsalio.superior.ui.supplier;

import android.view.View;

import androidx.lifecycle.Observer;

import com.talsalio.superior.models.Supplier;

import java.util.List;

final class SupplierListObserver<T> implements Observer<List<Supplier>> {
    final SupplierActivity activity;

    SupplierListObserver(SupplierActivity supplierActivity) {
        this.activity = supplierActivity;
    }

    @Override
    public final void onChanged(List<Supplier> list) {
        // An empty list shows the empty-state layout and a non-empty list hides it. The adapter is
        // replaced and the progress bar is hidden in both cases.
        if (list.isEmpty()) {
            this.activity.getLytNoSuppliers().setVisibility(View.VISIBLE);
        } else {
            this.activity.getLytNoSuppliers().setVisibility(View.GONE);
        }
        this.activity.setMAdapter(new SupplierAdapter(list, activity, activity, activity.getPurpose()));
        this.activity.getRecyclerView().setAdapter(this.activity.getMAdapter());
        this.activity.getProgressBar().setVisibility(View.GONE);
    }
}
