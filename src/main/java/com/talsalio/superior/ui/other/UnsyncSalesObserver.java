package com.talsalio.superior.ui.other;

import android.view.View;

import androidx.lifecycle.Observer;

import com.talsalio.superior.models.Receipts;

import java.util.List;

class UnsyncSalesObserver implements Observer<List<Receipts>> {
    public void onChanged(List<Receipts> unsyncedSales) {

        // Every list is loaded, so an empty one clears the shown sales. The unavailable text shows
        // only for an empty list.
        this.activity.loadUnsyncedSales(unsyncedSales);
        if (unsyncedSales.isEmpty()) {
            this.activity.unavailableText.setVisibility(View.VISIBLE);
        }else{
            this.activity.unavailableText.setVisibility(View.GONE);
        }

    }

    UnsyncSalesObserver(UnsyncSalesActivity activity){
        this.activity = activity;
    }

    final UnsyncSalesActivity activity;

}
