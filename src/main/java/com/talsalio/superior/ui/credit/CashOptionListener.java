/*
 * Toggles the cash payment option from a checkbox click. When the box is checked, it shows the
 * given layout and writes "C" into the shared one-slot choice array; when unchecked, it hides the
 * layout and clears the slot to "".
 */
package com.talsalio.superior.ui.credit;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

class CashOptionListener implements View.OnClickListener {
    final SettleCustomerCredit activity;
    final LinearLayout layout;
    /**
     * A one-element array is used so that the caller holding the same array sees the letter
     * written here.
     */
    final String[] choice;

    CashOptionListener(SettleCustomerCredit activity, LinearLayout layout, String[] choice) {
        this.activity = activity;
        this.layout = layout;
        this.choice = choice;
    }

    @Override
    public void onClick(View v) {
        boolean isChecked = ((CheckBox) v).isChecked();
        if (isChecked) {
            layout.setVisibility(View.VISIBLE);
            choice[0] = "C";
        } else {
            layout.setVisibility(View.GONE);
            choice[0] = "";
        }

    }
}
