/*
 * Dialog for editing one purchase line: units, buying price, retail price and wholesale price.
 * newInstance stores the line, a context and the purchase id in static fields. onCreateView reads
 * them to fill the inputs, and SaveItemTask2 reads them to rebuild the line. saveItem writes the
 * edited line on the io scheduler and reports back on the main thread, and loadItem runs its load
 * task the same way. The dialog grows in on start and shrinks out before it is dismissed, which
 * UiHandler starts on any message.
 */
package com.talsalio.superior.ui.purchases.receive_purchases;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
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
import com.talsalio.superior.models.Products;
import com.talsalio.superior.models.PurchaseItemParticulars;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;

public class EditPurchaseItemFragment extends DialogFragment {
    /**
     * Static, so every instance shares one value, and each newInstance call replaces it.
     */
    static PurchaseItemParticulars item;
    static Context appContext;
    Products product;
    /**
     * costEdit, not purchasePriceEdit, is the buying price that SaveItemTask2 saves. Both fields
     * start with the same value.
     */
    EditText amountEdit, costEdit, purchasePriceEdit, retailPriceEdit, wholesalePriceEdit;
    private RadioGroup typeGroup;
    Button saveButton;
    static private String purchaseId;
    private ImageButton addButton, removeButton;
    private String tempValue1 = "", tempValue2 = "";
    /**
     * Bound to the looper of the thread that constructs the fragment. Any message posted to it
     * dismisses the dialog with the exit animation.
     */
    Handler uiHandler = new UiHandler(this, Looper.myLooper());

    /**
     * Marker type that the host context must implement, checked in onAttach. It declares no
     * methods.
     */
    public interface BottomModalListener {
    }

    /**
     * Returns a new fragment without arguments. The values go into the static fields, so this call
     * must run before the view is created.
     */
    public static EditPurchaseItemFragment newInstance(PurchaseItemParticulars item_arg, Context context, String purchaseId_arg) {
        EditPurchaseItemFragment fragment = new EditPurchaseItemFragment();
        item = item_arg;
        appContext = context;
        purchaseId = purchaseId_arg;
        return fragment;
    }


    /**
     * Runs LoadItemTask off the main thread and delivers completion or error to
     * SaveValidationObserver on the main thread.
     */
    final void loadItem() {
        Completable.fromAction(new LoadItemTask(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SaveValidationObserver(this));
    }

    /**
     * Runs SaveItemTask2 on the io scheduler, and UpdateItemObserver hears the result on the main
     * thread.
     */
    final void saveItem() {
        Completable.fromAction(new SaveItemTask2(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new UpdateItemObserver(this));
    }

    @Override
    public void onStart() {
        super.onStart();
        // grow and fade the dialog in
        ObjectAnimator scaleDown = ObjectAnimator.ofPropertyValuesHolder(this.requireDialog().getWindow().getDecorView(),
                PropertyValuesHolder.ofFloat("scaleX", 0.0f, 1f),
                PropertyValuesHolder.ofFloat("scaleY", 0.0f, 1f),
                PropertyValuesHolder.ofFloat("alpha", 0.0f, 1f));
        scaleDown.setDuration(500);
        scaleDown.start();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_edit_purchase_item, container);

        TextView title = rootView.findViewById(R.id.product_name);
        title.setText("Edit " + item.getProductName() + " Item");

        amountEdit = rootView.findViewById(R.id.edt_amount);
        costEdit = rootView.findViewById(R.id.edt_cost);
        saveButton = rootView.findViewById(R.id.btn_save);
        typeGroup = rootView.findViewById(R.id.type);
        // The type choice is hidden in this dialog.
        typeGroup.setVisibility(View.GONE);

        addButton = rootView.findViewById(R.id.add);
        removeButton = rootView.findViewById(R.id.remove);

        // Units are held as text and shown exactly as stored.
        amountEdit.setText(item.getUnits());
        costEdit.setText(String.valueOf(item.getBuyingPrice()));

        purchasePriceEdit = rootView.findViewById(R.id.purchase_price);
        retailPriceEdit = rootView.findViewById(R.id.retail_price);
        wholesalePriceEdit = rootView.findViewById(R.id.wholesale_price);

        purchasePriceEdit.setText(String.valueOf(item.getBuyingPrice()));
        retailPriceEdit.setText(String.valueOf(item.getRetailPrice()));
        wholesalePriceEdit.setText(String.valueOf(item.getWholesalePrice()));


        // Saving starts from DismissClickListener.
        saveButton.setOnClickListener(new DismissClickListener(this));
        addButton.setOnClickListener(view -> {
            // An empty amount counts as 0, so the first press gives 1. Decimal text, such as
            // "2.5", becomes "3.5".
            BigDecimal value = amountEdit.getText().toString().isEmpty() ? BigDecimal.ZERO : new BigDecimal(amountEdit.getText().toString());
            amountEdit.setText(value.add(BigDecimal.ONE).toPlainString());
        });
        // the amount never goes below 1 through this button
        removeButton.setOnClickListener(view -> {
            // Worked cases: "5" gives "4", "1" stays "1", and an empty field becomes "0". Text
            // that is not a number makes BigDecimal throw.
            BigDecimal value = amountEdit.getText().toString().isEmpty() ? BigDecimal.ZERO : new BigDecimal(amountEdit.getText().toString());
            amountEdit.setText((value.compareTo(new BigDecimal(2)) >= 0 ? value.subtract(BigDecimal.ONE) : value).toPlainString());

        });

        return rootView;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (!(context instanceof BottomModalListener)) {
            // A host that does not implement BottomModalListener fails here, at attach time.
            throw new RuntimeException(context.toString() + " must implement onBottomModalInteraction");
        }
    }

    public void showToast(String message_arg) {
        // Uses the static context from newInstance, not the attached one.
        Toast.makeText(appContext, message_arg, Toast.LENGTH_SHORT).show();
    }


    /**
     * Shrinks and fades the dialog window to nothing over 500 ms. ExitAnimationListener calls dismiss()
     * once the animation ends.
     */
    public void dismissWithAnimation() {

        ObjectAnimator dismiss = ObjectAnimator.ofPropertyValuesHolder(this.requireDialog().getWindow().getDecorView(),
                PropertyValuesHolder.ofFloat("scaleX", 1.0f, 0f),
                PropertyValuesHolder.ofFloat("scaleY", 1.0f, 0f),
                PropertyValuesHolder.ofFloat("alpha", 1.0f, 0f));
        dismiss.setDuration(500);
        dismiss.addListener(new ExitAnimationListener(this));
        dismiss.start();
    }
}
