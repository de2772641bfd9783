/*
 * Dialog that edits a single receipt line. onCreateView fills the amount and cost fields from the
 * static particular. It wires plus and minus buttons and text watchers that keep the subtotal
 * current, and it watches the product by name to show its image. The window scales and fades in on
 * onStart, and animateOut reverses that before it is dismissed. applyProduct and saveSale run
 * their actions on the IO scheduler and deliver results to observers on the main thread.
 * newInstance must run before the view is built, and the host must implement BottomModalListener
 * or onAttach throws.
 */
package com.talsalio.superior.ui.sales;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.talsalio.superior.R;
import com.talsalio.superior.db.Local_Db;
import com.talsalio.superior.models.Products;
import com.talsalio.superior.models.ReceiptParticular;
import com.talsalio.superior.utils.CurrencyFormatter;
import com.talsalio.superior.utils.Prefs;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Edit dialog for one existing receipt line. The line, context and receipt number sit in static
 * fields, so every instance reads whatever the latest newInstance call (or, for the context,
 * onAttach) stored.
 */
public class EditSaleFragment extends DialogFragment {

    static ReceiptParticular particular;
    static Context context;

    EditText amountInput;

    EditText costInput;

    Products product;

    Button saveButton;
    private TextView subtotalView;
    private RadioGroup typeGroup;
    private ImageButton addButton;
    private ImageButton removeButton;
    ImageView productImage;
    String remark = "";
    String reference = "";
    static String receiptNo;

    /**
     * Bound to the looper of the thread that constructs the fragment; Looper.myLooper() returns
     * null on a thread without one.
     */
    Handler handler = new OwnerHandler(this, Looper.myLooper());
    public static EditSaleFragment newInstance(ReceiptParticular particular, Context context, String receiptNo) {
            EditSaleFragment fragment = new EditSaleFragment();
            EditSaleFragment.particular = particular;
            EditSaleFragment.context = context;
            EditSaleFragment.receiptNo = receiptNo;
            return fragment;
        }

    void applyProduct(final Products product) {
        Completable.fromAction(new ReceiptInsertAction(this, product)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new UpdateItemObserver(this));
    }

    /**
     * The subtotal changes only when both fields are non-empty; otherwise the last shown value
     * stays. Example: amount 3 and cost 12.5 give 37.5, which CurrencyFormatter then formats.
     * Float.parseFloat throws NumberFormatException on text that is not a number, such as a lone
     * ".".
     */
    final void updateSubtotal() {
        if (!amountInput.getText().toString().isEmpty() && !costInput.getText().toString().isEmpty()) {
            float amount = Float.parseFloat(amountInput.getText().toString());
            float cost = Float.parseFloat(costInput.getText().toString());
            float subtotal = amount * cost;
            subtotalView.setText(CurrencyFormatter.getInstance().formatCurrency(subtotal));
        }
    }

    /**
     * Marker with no methods; onAttach only checks that the host implements it.
     */
    public interface BottomModalListener {
    }

    final void saveSale() {
        Log.e("Receipt", "save: " + Prefs.getReceiptNo(EditSaleFragment.context));
        // ProductLoader runs on the IO scheduler, and AddItemObserver receives completion or error
        // on the main thread.
        Completable.fromAction(new ProductLoader(this)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new AddItemObserver(this));
    }

    @Override
    public void onStart() {
        super.onStart();

        // Grows the dialog window from zero scale and full transparency to normal over 500 ms each
        // time the fragment starts.
        ObjectAnimator scaleDown = ObjectAnimator.ofPropertyValuesHolder(requireDialog().getWindow().getDecorView(),
                PropertyValuesHolder.ofFloat("scaleX", 0.0F, 1f),
                PropertyValuesHolder.ofFloat("scaleY", 0.0F, 1f),
                PropertyValuesHolder.ofFloat("alpha", 0.0f, 1f));
        scaleDown.setDuration(500);
        scaleDown.start();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_product_sale_one, container);
        TextView receiptHeaderView = v.findViewById(R.id.product_name);
        // charAt(0) throws on an empty product name; firstChar is also handed to
        // ProductImageObserver below.
        char firstChar = Character.toUpperCase(particular.getProduct().charAt(0));
        receiptHeaderView.setText(firstChar + particular.getProduct().substring(1, particular.getProduct().length()));
        receiptHeaderView.setText("Edit " + particular.getProduct() + " sale");
        amountInput = v.findViewById(R.id.edt_amount);
        costInput = v.findViewById(R.id.edt_cost);
        saveButton = v.findViewById(R.id.btn_save);
        subtotalView = v.findViewById(R.id.subtotal);
        typeGroup = v.findViewById(R.id.type);
        // The price-type selector is hidden here, so the cost comes only from the stored line or
        // the user's typing.
        typeGroup.setVisibility(View.GONE);
        addButton = v.findViewById(R.id.add);
        removeButton = v.findViewById(R.id.remove);
        // The fields are filled before the text watchers are attached below, so these setText
        // calls trigger no subtotal update.
        amountInput.setText(particular.getUnits());
        productImage = v.findViewById(R.id.image);
        costInput.setText(particular.getPrice());
        saveButton.setOnClickListener(new CloseClickListener(this));
        // An empty field counts as 0, so the first tap gives 1; text such as 2.5 makes
        // Integer.parseInt throw.
        addButton.setOnClickListener(v1 -> {
            int amount = 0;
            if (!amountInput.getText().toString().isEmpty()) {
                amount = Integer.parseInt(amountInput.getText().toString());
            }
            amountInput.setText(String.valueOf(amount + 1));
        });
        // The amount floors at 1: 3 becomes 2 and 1 stays 1, while an empty field becomes 0.
        removeButton.setOnClickListener(v12 -> {
            int amount = 0;
            if (!amountInput.getText().toString().isEmpty()) {
                amount = Integer.parseInt(amountInput.getText().toString());
            }
            if (amount > 1) {
                amountInput.setText(String.valueOf(amount - 1));
            } else {
                amountInput.setText(String.valueOf(amount));
            }
        });
        // The image is looked up by product name and observed for as long as this view lives.
        Local_Db.getInstance(context).getProductDao().observeProductByName(particular.getProduct()).observe(getViewLifecycleOwner(), new ProductImageObserver(this, firstChar));
        amountInput.addTextChangedListener(new ItemsTextWatcher(this));
        costInput.addTextChangedListener(new PriceTextWatcher(this));
        // The watchers were attached after the fields were filled, so the initial subtotal needs
        // this one explicit call.
        updateSubtotal();
        return v;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The check runs on every attach, so a host without BottomModalListener fails as soon as
        // the dialog attaches.
        if (!(context instanceof BottomModalListener)) {
            throw new RuntimeException(context.toString() + " must implement onBottomModalInteraction");
        }
        // A host recreated on rotation replaces the destroyed one that newInstance stored.
        EditSaleFragment.context = context;
    }

    public void showToast(final String message) {
        // This uses the static context: the host passed to onAttach.
        Toast.makeText(EditSaleFragment.context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Reverses the onStart animation over 500 ms; the listener is added before start so it is
     * notified when the animation ends.
     */
    public void animateOut() {
        ObjectAnimator scaleDown = ObjectAnimator.ofPropertyValuesHolder(requireDialog().getWindow().getDecorView(),
                PropertyValuesHolder.ofFloat("scaleX", 1f, 0f),
                PropertyValuesHolder.ofFloat("scaleY", 1f, 0f),
                PropertyValuesHolder.ofFloat("alpha", 1.0f, 0.0f));
        scaleDown.setDuration(500);
        scaleDown.addListener(new DismissOnAnimationEndListener(this));
        scaleDown.start();
    }
}
