/*
 * Records a cash withdrawal from the drawer when the dialog's submit button is tapped. The amount
 * is checked first and then the narration, so only the first empty field gets an error. The amount
 * must also parse as a number. A valid entry is written as an outgoing cash item against the
 * drawer id kept in preferences. Then the dialog closes and a toast confirms the amount.
 */
package com.talsalio.superior.ui.cashdrawer;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.talsalio.superior.utils.CashDrawerItemCreator;
import com.talsalio.superior.utils.Prefs;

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
        CharSequence amountText = this.amountField.getText();
        boolean hasText = amountText.length() > 0;
        if (hasText) {
            CharSequence narrationText = this.narrationField.getText();
            hasText = narrationText.length() > 0;
            if (hasText) {
                Context activityContext = this.activity.getContext();

                CashDrawerItemCreator cashDrawerItemCreator = new CashDrawerItemCreator(activityContext);
                String cashDrawerId = Prefs.getCashDrawerId(this.activity.getContext());
                double amount;
                try {
                    // Parsing happens only after both fields are known to be filled, so text such
                    // as a lone "." flags the amount field and leaves the dialog open.
                    amount = Double.parseDouble(this.amountField.getText().toString());
                } catch (NumberFormatException e) {
                    this.amountField.setError("Enter Amount");
                    return;
                }
                cashDrawerItemCreator.createCashDrawerItem(cashDrawerId,
                        amount,
                        "out",
                        "cash",
                        "withdrawal-" + this.narrationField.getText()
                );
                this.activity.getDialog().dismiss();
                Context context = this.activity.getContext();
                Toast.makeText(
                        context,
                        "Ksh " + this.amountField.getText() + " withdrawn from drawer.",
                        Toast.LENGTH_SHORT
                ).show();
            } else {
                this.narrationField.setError("Reason for Withdrawal");
            }
        } else {
            this.amountField.setError("Enter Amount");
        }

    }
}
