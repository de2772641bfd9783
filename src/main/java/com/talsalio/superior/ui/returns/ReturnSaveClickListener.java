/*
 * Validates the return form of ReturnsModalFragment. If units and a location are given, it
 * resolves the location id and calls submitReturn; otherwise it shows an error.
 */
package com.talsalio.superior.ui.returns;

import android.view.View;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

class ReturnSaveClickListener implements View.OnClickListener {
    final ReturnsModalFragment fragment;

    ReturnSaveClickListener(ReturnsModalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        if (!fragment.unitsInput.getText().toString().isEmpty()) {

            // Copies the checked radio button into returnType now. If neither type button is
            // checked, returnType keeps the "G" set in onCreateView.
            new ReturnTypeListener(this).onCheckedChanged(fragment.typeGroup, fragment.typeGroup.getCheckedRadioButtonId());

            // The prompt entry "Select Location " counts as no choice.
            if (!fragment.locationSpinner.getSelectedItem().toString().contains("Select")) {

                String location = "";
                // The loop has no break, so with duplicate names the last match wins; if nothing
                // matches, location stays "".
                for (int i = 0; i < fragment.locations.size(); i++) {
                    if (fragment.locations.get(i).getName().equals(fragment.locationSpinner.getSelectedItem().toString()))
                        location = "" + fragment.locations.get(i).getId();
                }

                // Date only, in the "yyyy-MM-dd" pattern.
                DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                fragment.submitReturn(location, dateFormat);

            }

            else
                fragment.showToast("Please select the returned to location ");

        }

        else{
            fragment.unitsInput.setError("provide the units returned");
            fragment.showToast("Please provided the returned units ");
        }

    }
}
