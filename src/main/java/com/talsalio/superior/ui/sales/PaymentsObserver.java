/*
 * Redraws the summary fragment's revenue chart each time the observed payment list changes and is
 * not empty; an empty list leaves the chart as it was drawn.
 */
package com.talsalio.superior.ui.sales;

import androidx.lifecycle.Observer;

import com.talsalio.superior.models.ReceiptPayment;

import java.util.List;

class PaymentsObserver implements Observer<List<ReceiptPayment>> {
    final SalesSummaryFragment fragment;

    PaymentsObserver(SalesSummaryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<ReceiptPayment> payments) {
        if (!payments.isEmpty()) {
            fragment.drawRevenueChart(payments);
        }
    }
}
