/*
 * Dialog where the user enters how many units of one stock product to transfer. newInstance stores
 * the product, an application context and the transfer id in static fields, which
 * SaveItemTransferAction reads later. onCreateView inflates the layout once and wires the plus,
 * minus and save buttons. Save checks the amount against the stock total, inserts the item on an
 * IO thread, and on success plays the exit animation; DismissAnimationListener then dismisses and
 * calls the host's BottomModalListener. The host must implement that interface, or onAttach
 * throws.
 */
package com.talsalio.superior.ui.stock.transfer;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.talsalio.superior.R;
import com.talsalio.superior.models.MyStock;
import com.talsalio.superior.utils.IdGenerator;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class TransferProductFragment extends DialogFragment {
    // Shared with the save action, which reads them statically
    static MyStock stock;
    /**
     * Holds the application context, not the activity, so it stays valid after the host activity
     * goes away.
     */
    static Context context;
    /**
     * Static, so every instance shares it; an empty value is replaced in onCreateView and the
     * generated id stays until newInstance sets another.
     */
    static String transferId;
    /**
     * Set in onAttach and called by DismissAnimationListener once the dialog has been dismissed.
     */
    BottomModalListener listener;
    /**
     * Cached so later onCreateView calls reuse the same view and the values typed into it.
     */
    private View rootView;
    CompositeDisposable disposables = new CompositeDisposable();
    EditText purchasePriceEdit, retailPriceEdit, wholesalePriceEdit,amountEdit,costEdit;
    private TextView productVariationText, minSellingPriceText;
    private ImageButton addButton, removeButton;
    Button saveButton;
    private String amountText = "";
    private String costText = "";
    private RadioGroup variationGroup, typeGroup;

    /**
     * Fields are set statically, so calling this again changes the product and transfer id for any
     * existing instance too.
     */
    public static TransferProductFragment newInstance(MyStock myStock, Context mContext, String referenceId) {
        TransferProductFragment fragment = new TransferProductFragment();
        TransferProductFragment.stock = myStock;
        TransferProductFragment.context = mContext.getApplicationContext();
        TransferProductFragment.transferId = referenceId;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuse the already inflated view, detaching it from its old parent
        if (rootView != null) {
            // A View can have only one parent; adding the cached view while it is still attached
            // would throw IllegalStateException.
            if (rootView.getParent() != null) ((ViewGroup) rootView.getParent()).removeView(rootView);
        } else {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            rootView = inflater.inflate(R.layout.fragment_transfer_product, container, false);

            TextView productName = rootView.findViewById(R.id.product_name);

            // Concatenating with "" shows a null name as the text null instead of throwing.
            productName.setText("" + stock.getProduct().getName());

            amountEdit = rootView.findViewById(R.id.edt_amount);
            costEdit = rootView.findViewById(R.id.edt_cost);
            purchasePriceEdit = rootView.findViewById(R.id.purchase_price);
            retailPriceEdit = rootView.findViewById(R.id.retail_price);
            wholesalePriceEdit = rootView.findViewById(R.id.wholesale_price);
            saveButton = rootView.findViewById(R.id.btn_save);
            typeGroup = rootView.findViewById(R.id.type);

            addButton = rootView.findViewById(R.id.add);
            removeButton = rootView.findViewById(R.id.remove);

            productVariationText = rootView.findViewById(R.id.product_variation);
            variationGroup = rootView.findViewById(R.id.radioVariation);
            minSellingPriceText = rootView.findViewById(R.id.min_sellingPrice);
        }

        // Listeners are set again on every onCreateView, including when the cached view is reused.
        addButton.setOnClickListener(v -> {
            // An empty field counts as 0, so plus on an empty field gives 1; text that is not an
            // integer, such as 2.5, throws NumberFormatException.
            final int n = amountEdit.getText().toString().isEmpty() ? 0 : Integer.parseInt(amountEdit.getText().toString());
            amountEdit.setText(String.valueOf(n + 1));
        });

        removeButton.setOnClickListener(v -> {
            // Only values above 1 are decreased: 3 becomes 2, 1 stays 1, and an empty field
            // becomes 0.
            int n = amountEdit.getText().toString().isEmpty() ? 0 : Integer.parseInt(amountEdit.getText().toString());
            if (n > 1)
                n--;
            amountEdit.setText(String.valueOf(n));
        });

        saveButton.setOnClickListener(new SaveClickListener(this));

        // The generated id is stored in the static field, so later instances reuse it while it
        // stays non-empty.
        if (transferId.isEmpty()) transferId = IdGenerator.getInstance().generateUniqueId(9);

        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement BottomModalListener; any other context stops attachment
        // with a RuntimeException.
        if (context instanceof BottomModalListener) {
            listener = (BottomModalListener) context;
        } else throw new RuntimeException(context.toString() + " must implement onBottomModalInteraction");
    }

    public void showToast(String message) {
        // Uses the stored application context, not the fragment's own context.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResume() {
        super.onResume();

        // onResume runs on every return to the foreground, so the window's grow-in from zero scale
        // and alpha replays each time; requireDialog throws if no dialog exists.
        ObjectAnimator transYAnimator = ObjectAnimator.ofPropertyValuesHolder(requireDialog().getWindow().getDecorView(),
                PropertyValuesHolder.ofFloat("scaleX", 0.00f, 1f),
                PropertyValuesHolder.ofFloat("scaleY", 0.00f, 1f),
                PropertyValuesHolder.ofFloat("alpha", 0f, 1f)
        );

        transYAnimator.setDuration(500);
        transYAnimator.start();
    }

    /**
     * Shrinks and fades the window to zero over 400 ms; DismissAnimationListener dismisses only
     * when this animation ends.
     */
    public void animateOut() {
        ObjectAnimator transYAnimator = ObjectAnimator.ofPropertyValuesHolder(requireDialog().getWindow().getDecorView(),
                PropertyValuesHolder.ofFloat("scaleX", 1f, 0f),
                PropertyValuesHolder.ofFloat("scaleY", 1f, 0f),
                PropertyValuesHolder.ofFloat("alpha", 1f, 0f)
        );

        transYAnimator.setDuration(400);
        transYAnimator.addListener(new DismissAnimationListener(this));
        transYAnimator.start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every child of the parent, not only rootView, so the cached view is detached
        // before it is reused.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null)
                parent.removeAllViews();
        }
    }

    public interface BottomModalListener {
        void onDismiss();
    }

    /**
     * Example: with a stock total of "10", an amount of 12 shows the insufficient-units error and
     * 5 starts the save; both values are compared as floats, and non-numeric text throws
     * NumberFormatException here.
     */
    final void submitTransfer() {
        if (!amountEdit.getText().toString().isEmpty()) {
            if (Float.parseFloat(amountEdit.getText().toString()) > Float.parseFloat(stock.getTotal())) {
                showToast( "You do not enough units to transfer");
                amountEdit.setError("Insufficient units to transfer");
            } else {
                // subscribeOn applies wherever it appears, so the insert runs on an IO thread,
                // while observeOn delivers the result on the main thread for the animation.
                Completable.fromAction(new SaveItemTransferAction(this))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new SaveResultObserver(this));
            }
        } else {
            amountEdit.setError("Provide the Number of Units ");
            showToast( "Units and Cost of "+stock.getProduct().getName()+" must be provided");
        }
    }
}
