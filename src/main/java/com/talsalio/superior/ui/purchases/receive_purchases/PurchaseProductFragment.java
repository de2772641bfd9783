/*
 * Lets the user add a product to a purchase in a dialog that scales in and out. The product,
 * context and purchase reference sit in static fields set by newInstance, and helper classes read
 * them directly. The view is inflated once and reused across view recreations, while listeners are
 * attached on each onCreateView. For variant products the choices come from a database observer,
 * and the chosen variant fills the cost. Saving checks units and cost, inserts the item on an io
 * thread and then runs the close animation. The close animation dismisses the dialog and notifies
 * the host activity.
 */
package com.talsalio.superior.ui.purchases.receive_purchases;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LifecycleOwner;

import com.talsalio.superior.R;
import com.talsalio.superior.db.Local_Db;
import com.talsalio.superior.models.Products;
import com.talsalio.superior.utils.IdGenerator;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class PurchaseProductFragment extends DialogFragment {
    /**
     * These three statics are shared by every instance. A later newInstance call changes what any
     * live instance and its helpers read.
     */
    static Products product;
    static Context context;
    static String purchaseReference;
    /**
     * Inflated on the first onCreateView and kept afterwards. onDestroyView and onCreateView
     * detach it from its old parent so it can be returned again.
     */
    private View rootView;
    EditText amountField;
    EditText costField;
    EditText purchasePriceField;
    EditText retailPriceField;
    EditText wholesalePriceField;
    Button saveButton;
    private ImageButton addButton;
    private ImageButton removeButton;
    private RadioGroup typeGroup;
    RadioGroup variationGroup;
    private TextView minSellingPriceText;
    TextView variationText;
    /**
     * Set in onAttach from the host context. CloseAnimationListener calls onDismissRequested on it
     * after the exit animation.
     */
    BottomModalListener listener;
    /**
     * SaveItemObserver adds the save subscription here.
     */
    CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Both fields stay empty strings until a variation radio is checked, and SaveItemTask stores
     * them as they are.
     */
    String variationCode = "";
    String variationId = "";

    public static PurchaseProductFragment newInstance(Products products, Context context, String reference) {
        PurchaseProductFragment purchaseProductFragment = new PurchaseProductFragment();
        PurchaseProductFragment.product = products;
        PurchaseProductFragment.context = context;
        PurchaseProductFragment.purchaseReference = reference;
        return purchaseProductFragment;
    }

    final void saveItem() {
        // If either field is empty, the error goes on the units field even when only the cost is
        // missing. Nothing is saved and the dialog stays open.
        if (this.costField.getText().toString().isEmpty() || this.amountField.getText().toString().isEmpty()) {
            this.amountField.setError("Provide the Number of Units ");
            this.showToast("Units and Cost of " + PurchaseProductFragment.product.getName() + " must be provided");
        } else {
            // The position of subscribeOn in the chain does not matter. The insert runs on an io
            // thread, and SaveItemObserver is called on the main thread.
            Completable.fromAction(new SaveItemTask(this)).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new SaveItemObserver(this));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every child of the cached root's parent so the root has no parent when
        // onCreateView returns it again.
        if (this.rootView != null) {
            ViewParent viewParent = this.rootView.getParent();
            if (viewParent != null) {
                ViewGroup viewGroup = (ViewGroup) viewParent;
                viewGroup.removeAllViews();
            }
        }
    }

    // Scales and fades the window in.
    @Override
    public void onStart() {
        super.onStart();
        // Runs on every onStart, growing the decor view from zero to full scale and opacity over
        // 500 ms.
        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(this.requireDialog().getWindow().getDecorView(), PropertyValuesHolder.ofFloat("scaleX", 0.0f, 1.0f), PropertyValuesHolder.ofFloat("scaleY", 0.0f, 1.0f), PropertyValuesHolder.ofFloat("alpha", 0.0f, 1.0f));
        objectAnimator.setDuration(500L);
        objectAnimator.start();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // For a cached root, only its parent link is removed. The view fields bound during the
        // first inflation stay in use.
        if (this.rootView != null) {
            ViewGroup parent = (ViewGroup) this.rootView.getParent();
            if (parent != null) {
                parent.removeView(this.rootView);
            }
        } else {
            this.rootView = layoutInflater.inflate(R.layout.fragment_purchase_product, viewGroup, false);
            TextView textView = (TextView) this.rootView.findViewById(R.id.product_name);
            textView.setText("" + PurchaseProductFragment.product.getName());
            this.amountField = (EditText) this.rootView.findViewById(R.id.edt_amount);
            this.costField = (EditText) this.rootView.findViewById(R.id.edt_cost);
            this.purchasePriceField = (EditText) this.rootView.findViewById(R.id.purchase_price);
            this.retailPriceField = (EditText) this.rootView.findViewById(R.id.retail_price);
            this.wholesalePriceField = (EditText) this.rootView.findViewById(R.id.wholesale_price);
            this.saveButton = (Button) this.rootView.findViewById(R.id.btn_save);
            this.typeGroup = (RadioGroup) this.rootView.findViewById(R.id.type);
            this.addButton = (ImageButton) this.rootView.findViewById(R.id.add);
            this.removeButton = (ImageButton) this.rootView.findViewById(R.id.remove);
            this.variationText = (TextView) this.rootView.findViewById(R.id.product_variation);
            this.variationGroup = (RadioGroup) this.rootView.findViewById(R.id.radioVariation);
            this.minSellingPriceText = (TextView) this.rootView.findViewById(R.id.min_sellingPrice);
        }
        // The minimum-price label is set only when a basic price exists. Otherwise it keeps its
        // previous text.
        if (PurchaseProductFragment.product.getBasicPrice() != null) {
            this.minSellingPriceText.setText("Minimum Selling Price Ksh " + PurchaseProductFragment.product.getBasicPrice());
        }
        // A variation flag of "1" loads the variants and shows their radio group. Any other
        // non-null value hides the group, and null leaves it as it is.
        if (PurchaseProductFragment.product.getVariation() != null) {
            if (PurchaseProductFragment.product.getVariation().equals("1")) {
                this.loadVariations(PurchaseProductFragment.product.getId());
                this.variationGroup.setVisibility(View.VISIBLE);
            } else {
                this.variationGroup.setVisibility(View.GONE);
            }
        }
        this.typeGroup.setOnCheckedChangeListener(new PriceTypeCheckedListener(this));
        // Cost starts at the product's purchase price. Checking a variation later overwrites it
        // with that variation's purchase price.
        this.costField.setText(PurchaseProductFragment.product.getPurchasePrice());
        this.purchasePriceField.setText(PurchaseProductFragment.product.getPurchasePrice());
        this.retailPriceField.setText(PurchaseProductFragment.product.getRetailPrice());
        this.wholesalePriceField.setText(PurchaseProductFragment.product.getWholesalePrice());
        this.saveButton.setOnClickListener(new SaveClickListener(this));
        this.costField.addTextChangedListener(new PriceWatcher(this));
        this.addButton.setOnClickListener(view -> {
            int units = 0;
            // Empty text counts as 0, so the first tap writes "1".
            if (!this.amountField.getText().toString().isEmpty()) {
                units = Integer.parseInt(this.amountField.getText().toString());
            }
            ++units;
            this.amountField.setText(String.valueOf(units));
        });
        this.removeButton.setOnClickListener(view -> {
            int units = 0;
            if (!this.amountField.getText().toString().isEmpty()) {
                units = Integer.parseInt(this.amountField.getText().toString());
            }
            // Stops at 1: "3" becomes "2" and "1" stays "1". Empty text is written back as "0".
            if (units > 1) {
                --units;
            }
            this.amountField.setText(String.valueOf(units));
        });
        // The reference must be non-null. When it is empty, a generated id replaces it, and
        // SaveItemTask stores that id with the item.
        if (PurchaseProductFragment.purchaseReference.isEmpty()) {
            PurchaseProductFragment.purchaseReference = IdGenerator.getInstance().generateUniqueId(9);
        }
        return this.rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement BottomModalListener. Otherwise attaching throws, before
        // any view is built.
        if (!(context instanceof BottomModalListener)) {
            throw new RuntimeException(context.toString() + " must implement onBottomModalInteraction");
        }
        this.listener = (BottomModalListener) context;
    }

    public void loadVariations(String productId) {
        // Called from onCreateView only. The observer follows this fragment's view lifecycle, so it
        // ends with the view.
        Local_Db.getInstance(PurchaseProductFragment.context).getProductVariationDao().observeVariations(productId).observe(getViewLifecycleOwner(), new VariationsObserver(this));
    }

    public void showToast(String message) {
        Toast.makeText(PurchaseProductFragment.context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Reverses the opening animation over 400 ms. CloseAnimationListener then dismisses the dialog
     * and notifies the host.
     */
    public void dismissWithAnimation() {
        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(this.requireDialog().getWindow().getDecorView(), PropertyValuesHolder.ofFloat("scaleX", 1.0f, 0.0f), PropertyValuesHolder.ofFloat("scaleY", 1.0f, 0.0f), PropertyValuesHolder.ofFloat("alpha", 1.0f, 0.0f));
        objectAnimator.setDuration(400L);
        objectAnimator.addListener(new CloseAnimationListener(this));
        objectAnimator.start();
    }

    /**
     * Contract for the host activity. Here, only onDismissRequested is called, by
     * CloseAnimationListener once the dialog has been dismissed.
     */
    public interface BottomModalListener {
        void returnSelectedProduct(Products selectedProduct, float itemWidth, float itemHeight, int startX, int startY, com.amulyakhare.textdrawable.TextDrawable image, Context context);
        void onDismissRequested();
    }
}
