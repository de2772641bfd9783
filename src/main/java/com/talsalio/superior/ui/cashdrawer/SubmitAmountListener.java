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
        EditText amountInput = this.amountField;
        CharSequence amountText = amountInput.getText();
        // Only emptiness is checked here. The text goes on as a string, so turning it into a
        // number is up to addStartBalance.
        boolean hasAmount = amountText.length() > 0;
        if (hasAmount) {
            CashDrawerActivity drawerActivity = this.activity;
            EditText amountSource = this.amountField;
            String amount = amountSource.getText().toString();
            drawerActivity.addStartBalance(amount);
            // The dialog closes only after a non-empty amount. Otherwise it stays open with an
            // error on the field.
            this.activity.getDialog().dismiss();
        } else {
            amountInput = this.amountField;
            amountInput.setError("Enter Amount");
        }

    }
}
