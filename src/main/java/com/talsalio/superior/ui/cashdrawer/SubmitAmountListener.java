package com.talsalio.superior.ui.cashdrawer;

import android.view.View;
import android.widget.EditText;

final class SubmitAmountListener implements View.OnClickListener {
    final CashDrawerActivity activity;
    final EditText amountField;

    SubmitAmountListener(CashDrawerActivity activity, EditText amountField) {
        this.activity = activity;
        this.amountField = amountField;
    }

    @Override
    public final void onClick(View view) {
        CharSequence amountText = this.amountField.getText();
        // The text goes on as a string, and addStartBalance turns it into a number, so text that
        // is not a number, such as a lone ".", is refused here.
        boolean hasAmount = amountText.length() > 0;
        if (hasAmount) {
            String amount = this.amountField.getText().toString();
            try {
                Double.parseDouble(amount);
            } catch (NumberFormatException e) {
                this.amountField.setError("Enter Amount");
                return;
            }
            this.activity.addStartBalance(amount);
            // The dialog closes only after a valid amount. Otherwise it stays open with an
            // error on the field.
            this.activity.getDialog().dismiss();
        } else {
            this.amountField.setError("Enter Amount");
        }

    }
}
