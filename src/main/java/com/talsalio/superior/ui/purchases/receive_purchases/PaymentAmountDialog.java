package com.talsalio.superior.ui.purchases.receive_purchases;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.talsalio.superior.R;
import com.talsalio.superior.utils.CurrencyFormatter;

/**
 * Dialog for entering an amount of one payment type. Its arguments sit under the bundle keys
 * "purchaseId", "payment_type" and "amount", which onCreateView() reads back.
 */
public class PaymentAmountDialog extends DialogFragment {
    String purchaseId;
    String paymentType;
    private String paymentTypeName;
    private View v;
    private String amount;
    private e.b.b.a_2 disposables = new e.b.b.a_2();

    public static PaymentAmountDialog newInstance(String purchaseId, String paymentType, String amount) {
        PaymentAmountDialog fragment = new PaymentAmountDialog();
        Bundle args = new Bundle();
        args.putString("purchaseId", purchaseId);
        args.putString("payment_type", paymentType);
        args.putString("amount", amount);
        fragment.m(args);
        return fragment;
    }

    /**
     * Save a Purchase Payment.
     *
     * @param amount      The amount paid.
     * @param paymentType The payment reference [M-Pesa Id or N/A].
     */
    private void savePayment(String amount, String paymentType) {
        // The subscription is added to disposables, so P() disposes it along with the fragment.
        disposables.b(
                e.b.b_2
                        .a(new SavePaymentTask(this, amount, paymentType))
                        .b(e.b.i.b_2.b())
                        .a(e.b.a.b.b_2.a())
                        .a(() -> {
                            showToast("Successfully received " + CurrencyFormatter.getInstance().formatCurrency(Float.parseFloat(amount)) + " " + paymentTypeName);
                            InputMethodManager systemService = (InputMethodManager) m().getSystemService(Context.INPUT_METHOD_SERVICE);
                            systemService.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                        }, e -> {
                            showToast("Error occured.Kindly try again");
                            Log.e("Payment save ", "savePayment: " + e.getMessage());
                        })
        );
    }

    /**
     * Hide keyboard.
     */
    private void hideKeyboard() {
        View view = f().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) f().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        // Also forces the window keyboard state to always hidden, even when no view has focus.
        f().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public void P() {
        super.P();
        disposables.dispose();
    }

    @Override
    public void R() {
        super.R();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        purchaseId = k().getString("purchaseId");
        paymentType = k().getString("payment_type");
        amount = k().getString("amount");
        // Only "c", "r" and "m" are mapped. Any other code leaves the name empty in the title and
        // hint, and a null payment_type makes the switch throw NullPointerException.
        paymentTypeName = "";
        switch (paymentType) {
            case "c":
                paymentTypeName = "Cash";
                break;
            case "r":
                paymentTypeName = "Credit";
                break;
            case "m":
                paymentTypeName = "M-Pesa";
                break;
        }
        v = inflater.inflate(R.layout.dialog_payment_amount_input, container, false);
        FloatingActionButton floatingActionButton = v.findViewById(R.id.fab);
        floatingActionButton.setOnClickListener(new FabClickListener(this));

        Log.e("Payment Type", "onCreateView: " + paymentType);

        TextView paymentTypeTv = v.findViewById(R.id.expense_type);
        paymentTypeTv.setText(getString(R.string.payment_title, paymentTypeName));
        Button btn_ok = v.findViewById(R.id.btn_pay);
        final EditText amountEt = v.findViewById(R.id.amount);
        EditText mpesaIdEt = v.findViewById(R.id.mpesa_id);
        amountEt.setText(amount);
        amountEt.setHint(paymentTypeName + " amount");
        TextInputLayout mpesaIdLl = v.findViewById(R.id.mpesa_id_input);

        // The M-Pesa reference field is shown only for the "m" type.
        if (paymentType.equals("m")) {
            mpesaIdLl.setVisibility(View.VISIBLE);
        } else {
            mpesaIdLl.setVisibility(View.GONE);
        }

        btn_ok.setOnClickListener(v -> {
            f().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            // An empty amount only sets an error and keeps the dialog open. The text is not
            // trimmed, so a lone space counts as an amount.
            if (!amountEt.getText().toString().isEmpty()) {
                // Runs before the purchaseId check, so it fires even when the id is empty and
                // nothing gets saved.
                dismissWithResult();

                if (!purchaseId.isEmpty()) {
                    hideKeyboard();

                    String amount;
                    String paymentId;
                    // An empty reference is stored as "N/A", as the savePayment() javadoc
                    // describes.
                    if (mpesaIdEt.getText().toString().isEmpty()) {
                        amount = amountEt.getText().toString();
                        paymentId = "N/A";
                    } else {
                        amount = amountEt.getText().toString();
                        paymentId = mpesaIdEt.getText().toString();

                    }
                    savePayment(amount, paymentId);
                } else {
                    Toast.makeText(f(), "Error.Kindly try again", Toast.LENGTH_SHORT).show();
                }
            } else {
                amountEt.setError("Provide " + paymentTypeName + " amount");
            }
        });
        return v;
    }

    /**
     * Toast a message.
     *
     * @param message The message to be shown.
     */
    public void showToast(String message) {
        Toast.makeText(f(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Removes the title bar. Window features have to be requested before the dialog content is
        // set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    public void dismissWithResult() {
        // The keyboard is hidden first. After that, "payment_receive" and 1 are passed on.
        hideKeyboard();
        f().m().a("payment_receive", 1);
    }
}
