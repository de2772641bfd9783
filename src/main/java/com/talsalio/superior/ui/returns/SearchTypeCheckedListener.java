/*
 * Switches ReturnSearchFragment between searching by order number and searching by receipt number,
 * showing the matching input and hiding the other.
 */
package com.talsalio.superior.ui.returns;

import android.view.View;
import android.widget.RadioGroup;

import com.talsalio.superior.R;

class SearchTypeCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final ReturnSearchFragment fragment;

    SearchTypeCheckedListener(ReturnSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any id other than the two radio buttons, such as -1 when the check is cleared, leaves
        // both inputs as they were.
        switch (checkedId) {
            case R.id.radio_order_number:
                fragment.orderNumberInput.setVisibility(View.VISIBLE);
                fragment.receiptNumberInput.setVisibility(View.GONE);
                break;
            case R.id.radio_receipt_number:
                fragment.receiptNumberInput.setVisibility(View.VISIBLE);
                fragment.orderNumberInput.setVisibility(View.GONE);
                break;
        }
    }
}
