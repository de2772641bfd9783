/*
 * Dialog fragment that asks for a payment amount against one purchase and stores it in the local
 * database. newInstance packs the purchase id, a one-letter payment type and a suggested amount
 * into the arguments. onCreateView reads them, maps the letter to a display name and shows the
 * reference field only for type m. The pay button checks the input, disables itself and hands the
 * amount and reference to savePayment. savePayment inserts on the io scheduler and then, on the
 * main thread, either toasts and pops the payment_receive entry or re-enables the button after an
 * error.
 */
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
import androidx.fragment.app.FragmentManager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.talsalio.superior.R;
import com.talsalio.superior.utils.CurrencyFormatter;

public class PaymentAmountDialog extends DialogFragment {
    /**
     * purchaseId and paymentType are package-visible so SavePaymentTask can read them when
     * building the stored payment.
     */
    String purchaseId;
    String paymentType;
    private String paymentTypeName;
    /**
     * The root view is kept so the save error handler can find the pay button again and re-enable
     * it.
     */
    private View v;
    private String amount;
    private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    /**
     * Values travel in the arguments Bundle, which the framework restores when it re-creates the
     * fragment; fields set in a constructor would be lost.
     */
    public static PaymentAmountDialog newInstance(String purchaseId, String paymentType, String amount) {
        PaymentAmountDialog fragment = new PaymentAmountDialog();
        Bundle args = new Bundle();
        args.putString("purchaseId", purchaseId);
        args.putString("payment_type", paymentType);
        args.putString("amount", amount);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Save a Purchase Payment.
     *
     * @param amount      The amount paid.
     * @param reference   The payment reference [M-Pesa Id or N/A].
     */
    private void savePayment(String amount, String reference) {
        // The subscription is added to disposables, so onDestroy() disposes it along with the fragment.
        disposables.add(
                io.reactivex.Completable
                        .fromAction(new SavePaymentTask(this, amount, reference))
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(() -> {
                            // This runs only after the insert succeeded, and the insert already
                            // parsed the same string with Float.valueOf, so parsing here does not
                            // fail.
                            showToast("Successfully received " + CurrencyFormatter.getInstance().formatCurrency(Float.parseFloat(amount)) + " " + paymentTypeName);
                            InputMethodManager systemService = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                            systemService.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                            dismissWithResult(); // closed once the payment is stored: closing first could dispose the save
                        }, e -> {
                            showToast("Error occured.Kindly try again");
                            // Re-enabling the button lets the user retry, since the click handler
                            // disabled it before saving.
                            v.findViewById(R.id.btn_pay).setEnabled(true);
                            Log.e("Payment save ", "savePayment: " + e.getMessage());
                        })
        );
    }

    /**
     * Hide keyboard.
     */
    private void hideKeyboard() {
        // getActivity() must be non-null, so the method is meant only for use while the fragment
        // is attached.
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        // Also sets the window's mode so the keyboard stays hidden when focus comes back to an
        // input.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops the callbacks of a save that is still pending, so no toast, keyboard
        // change or back-stack pop happens after the fragment is destroyed.
        disposables.dispose();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        purchaseId = getArguments().getString("purchaseId");
        paymentType = getArguments().getString("payment_type");
        amount = getArguments().getString("amount");
        paymentTypeName = "";
        // Unknown letters leave paymentTypeName empty; for example, r gives Credit and x gives "".
        // A null paymentType throws here, because a switch on a String needs a non-null value.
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
        // The suggested amount from the arguments is prefilled, and the user can edit it before
        // paying.
        amountEt.setText(amount);
        amountEt.setHint(paymentTypeName + " amount");
        TextInputLayout mpesaIdLl = v.findViewById(R.id.mpesa_id_input);

        // The reference input is shown only for type m. For other types it is hidden, but its text
        // is still read on submit.
        if (paymentType.equals("m")) {
            mpesaIdLl.setVisibility(View.VISIBLE);
        } else {
            mpesaIdLl.setVisibility(View.GONE);
        }

        // The lambda's v is the clicked button and hides the field v, so the later
        // v.setEnabled(false) disables only the button.
        btn_ok.setOnClickListener(v -> {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            // Checks run in order: an empty amount sets an error on the field, and an empty
            // purchase id shows a toast. Only when both pass is the keyboard hidden and the save
            // started.
            if (!amountEt.getText().toString().isEmpty()) {
                if (!purchaseId.isEmpty()) {
                    hideKeyboard();

                    String amount;
                    String reference;
                    // An empty reference field becomes "N/A"; otherwise its text is sent as typed.
                    // The amount is read the same way in both branches.
                    if (mpesaIdEt.getText().toString().isEmpty()) {
                        amount = amountEt.getText().toString();
                        reference = "N/A";
                    } else {
                        amount = amountEt.getText().toString();
                        reference = mpesaIdEt.getText().toString();

                    }
                    // Disabling before saving blocks a second tap from inserting a duplicate
                    // payment while the insert runs.
                    v.setEnabled(false);
                    savePayment(amount, reference);
                } else {
                    Toast.makeText(getActivity(), "Error.Kindly try again", Toast.LENGTH_SHORT).show();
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
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Removes the title bar, so the dialog shows only the inflated layout.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    public void dismissWithResult() {
        // The keyboard is hidden first. Then the "payment_receive" entry and all above it are popped.
        hideKeyboard();
        getActivity().getSupportFragmentManager().popBackStack("payment_receive", FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }
}
