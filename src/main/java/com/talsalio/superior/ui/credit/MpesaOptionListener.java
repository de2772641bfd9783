/*
 * Toggles the M-Pesa payment option from a checkbox click. When the box is checked, it shows the
 * given layout and writes "M" into the shared one-slot choice array; when unchecked, it hides the
 * layout and clears the slot to "".
 */
package com.talsalio.superior.ui.credit;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

class MpesaOptionListener implements View.OnClickListener {
    final SettleCustomerCredit activity;
    final LinearLayout layout;
    /**
     * This is a one-element array shared with the caller, so the letter written here is visible
     * wherever the same array is read.
     */
    final String[] choice;

    MpesaOptionListener(SettleCustomerCredit activity, LinearLayout layout, String[] choice) {
        this.activity = activity;
        this.layout = layout;
        this.choice = choice;
    }

    @Override
    public void onClick(View v) {
        boolean isChecked = ((CheckBox) v).isChecked();
        if (isChecked) {
            layout.setVisibility(View.VISIBLE);
            choice[0] = "M";
        } else {
            layout.setVisibility(View.GONE);
            choice[0] = "";

        }

    }
}
