/*
 * Observer of stock lists for StockActivity whose onChanged is empty, so an emission it receives
 * changes nothing on screen.
 */
package com.talsalio.superior.ui.stock;

import androidx.lifecycle.Observer;

import com.talsalio.superior.models.Stock;

import java.util.List;

class StockListObserver implements Observer<List<Stock>> {

    final StockActivity activity;

    StockListObserver(StockActivity stockActivity) {

        activity = stockActivity;
    }

    @Override
    public void onChanged(List<Stock> stocks) {

    }
}
