package com.talsalio.superior.ui.cashdrawer;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.talsalio.superior.utils.CashDrawerItemCreator;
import com.talsalio.superior.utils.Prefs;

/**
 * Records a cash withdrawal as an "out" item on the drawer whose id is stored in shared
 * preferences.
 */
final class WithdrawSubmitListener implements View.OnClickListener {
    final CashDrawerActivity activity;
    final EditText amountField;
    final EditText narrationField;

    WithdrawSubmitListener(CashDrawerActivity activity, EditText amountField, EditText narrationField) {
        this.activity = activity;
        this.amountField = amountField;
        this.narrationField = narrationField;
    }

    @Override
    public final void onClick(View view) {
        EditText amountInput = this.amountField;
        CharSequence amountText = amountInput.getText();
        // Amount is checked before narration, so only one field shows an error at a time. Both
        // must be non-empty.
        boolean hasText = amountText.length() > 0;
        if (hasText) {
            EditText narrationInput = this.narrationField;
            CharSequence narrationText = narrationInput.getText();
            hasText = narrationText.length() > 0;
            if (hasText) {
                Context activityContext = this.activity.getContext();

                CashDrawerItemCreator cashDrawerItemCreator = new CashDrawerItemCreator(activityContext);
                String cashDrawerId = Prefs.getCashDrawerId(this.activity.getContext());
                EditText amountFieldText = this.amountField;
                // Double.parseDouble throws NumberFormatException on text that is not a number,
                // such as a lone ".".
                double amount;
                try {
                    amount = Double.parseDouble(amountFieldText.getText().toString());
                } catch (NumberFormatException e) {
                    amountFieldText.setError("Enter Amount");
                    return;
                }
                EditText narrationFieldText = this.narrationField;
                cashDrawerItemCreator.createCashDrawerItem(cashDrawerId,
                        amount,
                        "out",
                        "cash",
                        "withdrawal-" + narrationFieldText.getText()
                );
                this.activity.getDialog().dismiss();
                CashDrawerActivity activity = this.activity;
                Context context = activity.getContext();
                EditText amountField = this.amountField;
                // The amount is read from the field again after the dialog is dismissed. The field
                // still holds its text.
                Toast.makeText(
                        context,
                        "Ksh " + amountField.getText() + " withdrawn from drawer.",
                        Toast.LENGTH_SHORT
                ).show();
            } else {
                EditText narrationField = this.narrationField;
                narrationField.setError("Reason for Withdrawal");
            }
        } else {
            EditText amountField = this.amountField;
            amountField.setError("Enter Amount");
        }

    }
}
