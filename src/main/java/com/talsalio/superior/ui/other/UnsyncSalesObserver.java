package com.talsalio.superior.ui.other;

import android.view.View;

import androidx.lifecycle.Observer;

import com.talsalio.superior.models.Receipts;

import java.util.List;

class UnsyncSalesObserver implements Observer<List<Receipts>> {
    public void onChanged(List<Receipts> unsyncedSales) {

        // An empty list clears the shown sales and shows the unavailable text. Otherwise the sales are
        // loaded and the text is hidden.
        if (unsyncedSales.isEmpty()) {
            this.activity.loadUnsyncedSales(unsyncedSales);
            this.activity.unavailableText.setVisibility(View.VISIBLE);
        }else{
            this.activity.loadUnsyncedSales(unsyncedSales);
            this.activity.unavailableText.setVisibility(View.GONE);
        }

    }

    UnsyncSalesObserver(UnsyncSalesActivity activity){
        this.activity = activity;
    }

    final UnsyncSalesActivity activity;

}
