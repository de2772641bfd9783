/*
 * Maps the checked return-type radio button to returnType on ReturnsModalFragment: "G" for good
 * and "B" for bad.
 */
package com.talsalio.superior.ui.returns;

import android.widget.RadioGroup;

import com.talsalio.superior.R;

class ReturnTypeListener implements RadioGroup.OnCheckedChangeListener {
    final ReturnSaveClickListener fragment;

    ReturnTypeListener(ReturnSaveClickListener fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other id, such as -1 when nothing is checked, leaves returnType as it was.
        switch (checkedId) {
            case R.id.radio_type_good:
                fragment.fragment.returnType = "G";
                break;

            case R.id.radio_type_bad:
                fragment.fragment.returnType = "B";
               break;
        }
    }
}
