/*
 * Handles the popup's search button. The checked radio's text chooses a receipt-number or
 * order-number search, and an empty input gets a field error. Otherwise the search starts and a
 * runnable is posted to run 1500 ms later on the current thread's looper.
 */
package com.talsalio.superior.ui.returns;

import android.os.Handler;
import android.view.View;
import android.widget.RadioButton;

class SearchButtonClick implements View.OnClickListener {
    final ReturnSearchFragment fragment;

    SearchButtonClick(ReturnSearchFragment returnSearchFragment) {
        this.fragment = returnSearchFragment;
    }

    @Override
    public void onClick(View view) {
        int selectedId = fragment.searchTypeGroup.getCheckedRadioButtonId();
        RadioButton selectedBtn = (RadioButton) fragment.searchTypeGroup.findViewById(selectedId);
        String selectedText = selectedBtn.getText().toString();
        // The choice goes by label text: a radio whose text contains "Receipt Number" picks the
        // receipt search, and any other radio picks the order search.
        if (selectedText.contains("Receipt Number")) {
            if (!fragment.receiptNumberInput.getText().toString().isEmpty()) {
                Handler handler = new Handler();
                handler.postDelayed(new DismissRunnable(this), 1500);
                fragment.loadSalesItemsByReceipt(fragment.receiptNumberInput.getText().toString());
            } else
                fragment.receiptNumberInput.setError("Provide Receipt number");
        } else {
            if (!fragment.orderNumberInput.getText().toString().isEmpty()) {
                Handler handler = new Handler();
                handler.postDelayed(new DismissSearchDialog(this), 1500);
                fragment.searchOrders(fragment.orderNumberInput.getText().toString());
            } else
                fragment.orderNumberInput.setError("Provide Order number");
        }

    }
}
