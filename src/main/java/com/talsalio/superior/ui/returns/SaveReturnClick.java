/*
 * Save handler of the return modal. It checks that units were entered, reads the return type from
 * the radio group, checks that a location was chosen and maps the spinner text to a location id.
 * It then builds a ReturnsItems dated today and hands it to submitReturn. Missing input is
 * reported by a field error or a toast, and nothing is sent.
 */
package com.talsalio.superior.ui.returns;

import android.util.Log;
import android.view.View;

import com.talsalio.superior.models.ReturnsItems;

import java.text.SimpleDateFormat;
import java.util.Calendar;

class SaveReturnClick implements View.OnClickListener {
    final ReturnModalFragment fragment;

    SaveReturnClick(ReturnModalFragment returnModalFragment) {
        this.fragment = returnModalFragment;
    }

    @Override
    public void onClick(View v) {
        // Stays empty if no location name matches the spinner text.
        String returnedToLocationString = "";
        if (!fragment.amountInput.getText().toString().isEmpty()) {
            // Syncs returnType with the checked radio right before the item is built; with nothing
            // checked it keeps the earlier value.
            new ReturnTypeChangeListener(this).onCheckedChanged(fragment.typeGroup, fragment.typeGroup.getCheckedRadioButtonId());
            // Rejects the placeholder at index 0, whose text contains "Select".
            if (!fragment.locationSpinner.getSelectedItem().toString().contains("Select")) {
                // Linear search by name in which the last match wins for duplicate names; for
                // example, "Main Store" with id 4 gives "4".
                for (int i = 0; i < fragment.locations.size(); i++) {

                    if (fragment.locations.get(i).getName().equals(fragment.locationSpinner.getSelectedItem().toString())) {
                        returnedToLocationString = "" + fragment.locations.get(i).getId();
                    }
                }
                String fetchedBackUnits = fragment.amountInput.getText().toString();
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

                try {
                    ReturnsItems returnsItems1;

                    // Without a customer id the shorter constructor is used; otherwise the
                    // customer id goes between the product id and the receipt id.
                    if (ReturnModalFragment.selectedItem.getReceiptCustomerId() == null) {
                        // Float.valueOf turns "3" into 3.0; text that is not a number throws and
                        // ends in the catch below.
                        returnsItems1 = new ReturnsItems(Float.valueOf(fragment.amountInput.getText().toString()), fragment.returnType,
                                formatter.format(Calendar.getInstance().getTime()),
                                ReturnModalFragment.selectedItem.getProductId(),
                                ReturnModalFragment.selectedItem.getReceiptId(), returnedToLocationString);
                        fetchedBackUnits = fragment.amountInput.getText().toString();
                        fragment.submitReturn(fetchedBackUnits, returnedToLocationString, returnsItems1);
                    } else {
                        returnsItems1 = new ReturnsItems(Float.valueOf(fragment.amountInput.getText().toString()), fragment.returnType,
                                formatter.format(Calendar.getInstance().getTime()),
                                ReturnModalFragment.selectedItem.getProductId(),
                                ReturnModalFragment.selectedItem.getReceiptCustomerId(),
                                ReturnModalFragment.selectedItem.getReceiptId(), returnedToLocationString);
                        fetchedBackUnits = fragment.amountInput.getText().toString();
                        fragment.submitReturn(fetchedBackUnits, returnedToLocationString, returnsItems1);
                    }
                } catch (Exception e) {
                    fragment.showToast("Error occurred please Try again " + ReturnModalFragment.selectedItem.getReceiptCustomerId());
                    Log.e("Return Error", "onClick: " + e.getMessage());

                }

            } else {
                fragment.showToast("Please select the returned to location ");
            }

        } else {
            fragment.amountInput.setError("provide the units returned");
            fragment.showToast("Please provided the returned units ");

        }

    }
}
