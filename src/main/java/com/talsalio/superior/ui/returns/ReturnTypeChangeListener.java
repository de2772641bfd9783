/*
 * Maps the checked radio id to the return type code of the modal, reached through SaveReturnClick.
 * The bad radio sets "B" and the good radio sets "G"; any other id, such as -1 when none is
 * checked, leaves the type unchanged.
 */
package com.talsalio.superior.ui.returns;

import android.widget.RadioGroup;

import com.talsalio.superior.R;

class ReturnTypeChangeListener implements RadioGroup.OnCheckedChangeListener {
    final SaveReturnClick fragment;

    ReturnTypeChangeListener(SaveReturnClick saveReturnClick) {
        this.fragment = saveReturnClick;

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {

            case R.id.radio_type_bad:
                fragment.fragment.returnType = "B";
                break;
            case R.id.radio_type_good:
                fragment.fragment.returnType = "G";
                break;

        }
    }
}
