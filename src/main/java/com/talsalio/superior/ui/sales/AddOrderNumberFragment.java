/*
 * Dialog that attaches a typed order number to a receipt in the local database. The receipt number
 * goes into the fragment arguments in newInstance, and onCreateView reads it into receiptNo before
 * the save button handler can run. A non-empty entry goes to saveOrderNumber, which runs
 * SaveOrderNumberTask on the io scheduler. Back on the main thread it toasts and dismisses on
 * success, or toasts and logs on error. The floating action button closes the dialog without
 * saving.
 */
package com.talsalio.superior.ui.sales;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.talsalio.superior.R;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class AddOrderNumberFragment extends DialogFragment {

    String receiptNo;
    private View contentView;
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Use this instead of the constructor: the argument bundle survives fragment re-creation,
     * whereas a field set directly would be lost.
     */
    public static AddOrderNumberFragment newInstance(String receiptNo) {
        AddOrderNumberFragment fragment = new AddOrderNumberFragment();
        Bundle args = new Bundle();
        args.putString("receiptNo", receiptNo);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The database write runs off the main thread, and the subscription is kept in disposables so
     * it is dropped together with the view.
     */
    private void saveOrderNumber(String orderNo) {
        disposables.add(Completable.fromAction(new SaveOrderNumberTask(this,orderNo))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    showToast("Order Number Successfully Added ");
                    dismiss();
                }, throwable -> {
                    showToast("Error occured.Kindly try again");
                    Log.e("Payment save ", "saveOrderNumberToReceipt: " + throwable.getMessage());
                }));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing here cancels a save still in flight, so its callbacks never toast or dismiss
        // against a destroyed view.
        disposables.dispose();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = requireArguments();
        receiptNo = args.getString("receiptNo");
        contentView = inflater.inflate(R.layout.add_order_number_to_receipt, container, false);

        ((FloatingActionButton) contentView.findViewById(R.id.fab)).setOnClickListener(new DismissClickListener(this));
       Button saveBtn=(Button)contentView.findViewById(R.id.btn_save);
       EditText txtOrderNumber=(EditText)contentView.findViewById(R.id.order_number);





        saveBtn.setOnClickListener(v -> {
            // Empty input only sets an inline error on the field, and an empty receipt number only
            // toasts, since there is no receipt to update.
            if(!txtOrderNumber.getText().toString().isEmpty()) {
               if(!receiptNo.isEmpty()){
                   saveOrderNumber(txtOrderNumber.getText().toString());
               }
                else{
                   Toast.makeText(getContext(), "Error.Kindly try again", Toast.LENGTH_SHORT).show();
               }
            }

            else {
                txtOrderNumber.setError("Provide Order Number");
            }
        });
        return contentView;
    }

    public void showToast(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The title feature must be requested before content is set on the dialog, and that
        // happens only after this method returns.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Request a window without the title
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }
}
