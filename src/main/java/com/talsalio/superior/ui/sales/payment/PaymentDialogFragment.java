/*
 * Dialog that takes an amount for one payment type on a receipt and stores it as a payment.
 * newInstance puts the receipt number, the type code and a prefilled amount into the arguments.
 * onCreateView reads them, maps the code c, m or r to Cash, M-Pesa or Credit, and shows the
 * reference field only for m. The pay button checks the entry and calls savePayment, which inserts
 * through SavePaymentTask on an io thread. Back on the main thread it shows a toast and calls
 * closeDialog, which pops the payment_receive back-stack entry.
 */
package com.talsalio.superior.ui.sales.payment;

import android.app.Dialog;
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.talsalio.superior.R;
import com.talsalio.superior.utils.CurrencyFormatter;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class PaymentDialogFragment extends DialogFragment {
    /**
     * Type code from the arguments. SavePaymentTask stores it as the payment's type.
     */
    String paymentType;
    /**
     * SavePaymentTask reads this. If it is empty, the pay button closes the dialog without saving.
     */
    String receiptNo;
    /**
     * Display name for paymentType. It stays empty for any code other than c, m or r.
     */
    private String paymentMethod;
    /**
     * Kept so the error callback can enable the pay button again.
     */
    private View rootView;
    /**
     * Collects the save subscriptions so onDestroy() can release them together.
     */
    private CompositeDisposable disposables;

    /**
     * Prefilled amount from the arguments, put into the amount field.
     */
    private String amount;

    /**
     * Creating the composite here means it exists before any save, however the fragment was built.
     */
    public PaymentDialogFragment() {
        disposables = new CompositeDisposable();
    }

    /**
     * The three values go into the arguments, so onCreateView can read them again after the
     * fragment is recreated.
     */
    public static PaymentDialogFragment newInstance(String receiptNo, String paymentType, String amount) {
        PaymentDialogFragment paymentDialogFragment = new PaymentDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("receiptNo", receiptNo);
        bundle.putString("payment_type", paymentType);
        bundle.putString("amount", amount);
        paymentDialogFragment.setArguments(bundle);
        return paymentDialogFragment;
    }

    private void savePayment(String amount, String reference) {
        // The insert runs on an io thread and both callbacks run on the main thread. On success
        // the dialog closes. On failure the pay button is enabled again so the user can retry.
        disposables.add(Completable.fromAction(new SavePaymentTask(this, amount, reference)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(() -> {
            // The row is already inserted here. amount must parse as a float or this message throws.
            showToast("Successfully received " + CurrencyFormatter.getInstance().formatCurrency(Float.parseFloat(amount)) + ' ' + paymentMethod);
            ((InputMethodManager) requireContext().getSystemService("input_method")).toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
            closeDialog();
        }, e1 -> {
            showToast("Error occured.Kindly try again");
            rootView.findViewById(R.id.btn_pay).setEnabled(true);
            Log.e("Payment save ", "savePayment: " + e1.getMessage());
        }));
    }

    private void hideKeyboard() {
        // getActivity() must be non-null here. The keyboard is hidden only if some view has focus,
        // but the window's soft input mode is set to always hidden in both cases.
        View currentFocus = getActivity().getCurrentFocus();
        if (currentFocus != null) {
            ((InputMethodManager) getActivity().getSystemService("input_method")).hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public void onDestroy() {
        // After dispose(), the CompositeDisposable disposes anything later passed to add at once.
        super.onDestroy();
        // Releases every save registered through disposables.add.
        disposables.dispose();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // getArguments() is filled by newInstance. A fragment built with the bare constructor has
        // no arguments, and this call throws.
        receiptNo = getArguments().getString("receiptNo");
        paymentType = getArguments().getString("payment_type");
        amount = getArguments().getString("amount");
        paymentMethod = "";
        // paymentType must be non-null, or hashCode() throws.
        // A one-character string's hashCode equals its char value. 99, 109 and 114 are "c", "m"
        // and "r", and equals() confirms the match.
        int hashCode = paymentType.hashCode();
        // For example, "m" hashes to 109, so it fails this check, matches the next one and sets
        // M-Pesa. "x" matches no branch and leaves paymentMethod empty.
        if (hashCode != 99) {
            if (hashCode != 109) {
                if (hashCode == 114 && paymentType.equals("r")) {
                    paymentMethod = "Credit";
                }
            } else if (paymentType.equals("m")) {
                paymentMethod = "M-Pesa";
            }
        } else if (paymentType.equals("c")) {
            paymentMethod = "Cash";
        }
        rootView = layoutInflater.inflate(R.layout.dialog_payment_amount_input, viewGroup, false);
        ((FloatingActionButton) rootView.findViewById(R.id.fab)).setOnClickListener(new FabClickListener(this));
        Log.e("Payment Type", "onCreateView: " + paymentType);
        TextView textView = (TextView) rootView.findViewById(R.id.expense_type);
        // The title is payment_title with the method name filled in, for example Cash for "c".
        textView.setText(getString(R.string.payment_title, new Object[]{paymentMethod}));
        Button button = (Button) rootView.findViewById(R.id.btn_pay);
        EditText editText = (EditText) rootView.findViewById(R.id.amount);
        EditText referenceEdit = (EditText) rootView.findViewById(R.id.mpesa_id);
        editText.setText(amount);
        StringBuilder sb = new StringBuilder();
        sb.append(paymentType);
        sb.append(" amount");
        editText.setHint(sb.toString());
        TextInputLayout textInputLayout = (TextInputLayout) rootView.findViewById(R.id.mpesa_id_input);
        // Only M-Pesa payments get the reference field.
        if (paymentType.equals("m")) {
            textInputLayout.setVisibility(View.VISIBLE);
        } else {
            textInputLayout.setVisibility(View.GONE);
        }
        button.setOnClickListener(view -> {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            // An empty amount only sets an error on the field, and nothing is saved.
            if (!(editText.getText().toString().length() == 0)) {
                // The dialog closes once the payment is saved (closing it first disposed the save);
                // with an empty receiptNo it closes at once and only a toast shows.
                if (!(receiptNo.length() == 0)) {
                    hideKeyboard();
                    String enteredAmount;
                    String reference = "";
                    // Both branches read the same amount. The reference is taken only when its
                    // field is non-empty and otherwise stays "".
                    if (referenceEdit.getText().toString().isEmpty()) {
                        enteredAmount = editText.getText().toString();
                    } else {
                        enteredAmount = editText.getText().toString();
                        reference = referenceEdit.getText().toString();
                    }
                    // Disabled until the save finishes, so repeated taps cannot start a second
                    // insert. The error callback enables it again.
                    view.setEnabled(false);
                    savePayment(enteredAmount, reference);
                } else {
                    closeDialog();
                    Toast.makeText(getActivity(), "Error.Kindly try again", Toast.LENGTH_SHORT).show();
                }
            } else {
                // For example, with paymentMethod Cash the error reads "Provide Cash amount".
                editText.setError(new StringBuilder().append("Provide ").append(paymentMethod).append(" amount"));
            }
        });
        return rootView;
    }

    public void showToast(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = super.onCreateDialog(bundle);
        // FEATURE_NO_TITLE must be requested before the dialog's content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    public void closeDialog() {
        hideKeyboard();
        // POP_BACK_STACK_INCLUSIVE also removes the payment_receive entry itself. getActivity()
        // must be non-null here.
        getActivity().getSupportFragmentManager().popBackStack("payment_receive", FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }
}
