/*
 * Dialog that takes a unit count and unit price for one product and saves them as a line of a
 * sale. newInstance stores the product, the application context and the sale id in static fields,
 * and onCreateView reads them, so newInstance must run before the dialog is shown. onCreateView
 * builds the view once, wires listener classes that each receive this fragment, and shows the
 * subtotal (units × cost) through updateSubtotal. saveSale checks both fields, then runs
 * SaveReceiptAction off the main thread and hands the outcome to SaveItemObserver on it. The host
 * must implement BottomModalInteractionListener, which onAttach enforces.
 */
package com.talsalio.superior.ui.sales;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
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
import androidx.lifecycle.LifecycleOwner;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.talsalio.superior.R;
import com.talsalio.superior.db.Local_Db;
import com.talsalio.superior.models.Products;
import com.talsalio.superior.utils.CurrencyFormatter;
import com.talsalio.superior.utils.IdGenerator;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

public class ProductSaleFragment extends DialogFragment {

    EditText amountField, costField;
    Button saveButton;
    private View rootView;
    private ImageButton addButton,removeButton;
    RadioGroup variationGroup;
    private RadioGroup typeGroup;
    private ImageView productImage;
    private TextView subtotalView, minSellingPriceView;
    /**
     * Static, so every instance shares these three values, and each newInstance call replaces them
     * for any dialog still open.
     */
    static Products product;
    static Context context;
    static String saleId;
    BottomModalInteractionListener listener;
    TextView variationView;

    CompositeDisposable disposables = new CompositeDisposable();

    String amountText = "", costText = "";


    /**
     * The fragment gets no arguments Bundle; its inputs travel only through the static fields. The
     * context is reduced to the application context, which the toasts and the database lookup use.
     */
    public static ProductSaleFragment newInstance(Products item, Context context1, String id) {
        ProductSaleFragment fragment = new ProductSaleFragment();
        product = item;
        context = context1.getApplicationContext();
        saleId = id;
        return fragment;
    }

    /**
     * Returns without change while either field is empty, so the previous subtotal stays shown.
     * For example, units "3" and cost "150.5" give 451.5, which CurrencyFormatter formats. Text
     * that Float.parseFloat cannot read throws NumberFormatException.
     */
    final void updateSubtotal() {
        if (amountField.getText().toString().isEmpty() || costField.getText().toString().isEmpty())
            return;
        float subTotal = Float.parseFloat(amountField.getText().toString()) * Float.parseFloat(costField.getText().toString());
        subtotalView.setText(CurrencyFormatter.getInstance().formatCurrency(subTotal));
    }

    final void saveSale() {
        // The error goes on the amount field whichever of the two is empty.
        if (costField.getText().toString().isEmpty() || amountField.getText().toString().isEmpty()) {
            amountField.setError("Provide the Number of Units ");
            showToast("Units and Cost of " + product.getName() + " must be provided");
            return;
        }

        // The action runs on the io scheduler and the observer on the main thread. Where
        // subscribeOn sits in the chain does not change that.
        Completable.fromAction(new SaveReceiptAction(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SaveItemObserver(this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the parent that holds the cached rootView, so onCreateView can attach the same
        // view again.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null)
                parent.removeAllViews();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs in onStart because the dialog window exists by then. It grows and fades the whole
        // window in from zero over 500 ms each time the dialog starts.
        ObjectAnimator scaleDown = ObjectAnimator.ofPropertyValuesHolder(requireDialog().getWindow().getDecorView(),
                PropertyValuesHolder.ofFloat("scaleX", 0.0f, 1f),
                PropertyValuesHolder.ofFloat("scaleY", 0.0f, 1f),
                PropertyValuesHolder.ofFloat("alpha", 0.0f, 1f));
        scaleDown.setDuration(500);
        scaleDown.start();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // An empty product name makes charAt(0) throw StringIndexOutOfBoundsException.
        char firstChar = product.getName().charAt(0);
        char firstLetter = Character.toUpperCase(firstChar);

        // A cached rootView is detached from its old parent and reused without inflating again.
        // The code after this block runs on both paths, so the listeners are set each time.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null)
                parent.removeView(rootView);
        } else {
            rootView = inflater.inflate(R.layout.fragment_product_sale_one, container, false);

            TextView nameView = (TextView) rootView.findViewById(R.id.product_name);
            // Upper-cases only the first letter, for example "apple" becomes "Apple".
            nameView.setText(firstLetter + product.getName().substring(1, product.getName().length()));
            amountField = (EditText) rootView.findViewById(R.id.edt_amount);
            costField = (EditText) rootView.findViewById(R.id.edt_cost);
            saveButton = (Button) rootView.findViewById(R.id.btn_save);
            typeGroup = (RadioGroup) rootView.findViewById(R.id.type);
            addButton = (ImageButton) rootView.findViewById(R.id.add);
            removeButton = (ImageButton) rootView.findViewById(R.id.remove);
            productImage = (ImageView) rootView.findViewById(R.id.image);
            subtotalView = (TextView) rootView.findViewById(R.id.subtotal);
            variationView=(TextView) rootView.findViewById(R.id.product_variation);
            variationGroup=(RadioGroup) rootView.findViewById(R.id.radioVariation);
            minSellingPriceView = (TextView) rootView.findViewById(R.id.min_sellingPrice);
        }

        if (product.getBasicPrice() != null) {
            minSellingPriceView.setText("Minimum Selling Price Ksh "+product.getBasicPrice());
        }
        // The value "1" loads the variations and shows the group. Any other value hides it, and
        // null leaves the layout's own visibility.
        if (product.getVariation()!=null) {
            if (product.getVariation().equals("1")) {
                 loadSellingPrice(product.getId());
                 variationGroup.setVisibility(View.VISIBLE);
            }else {
                variationGroup.setVisibility(View.GONE);
            }
        }

        typeGroup.setOnCheckedChangeListener(new PriceTypeChangeListener(ProductSaleFragment.this));
        // On first creation the text watchers are attached after this, so the updateSubtotal call
        // at the end computes the starting subtotal.
        costField.setText(product.getRetailPrice());
        saveButton.setOnClickListener(new SaveClickListener(ProductSaleFragment.this));
        costField.addTextChangedListener(new SubtotalTextWatcher(ProductSaleFragment.this));
        amountField.addTextChangedListener(new CostTextWatcher(ProductSaleFragment.this));
        // Empty text counts as 0, so "" becomes "1" and "4" becomes "5".
        addButton.setOnClickListener(v -> {
            int amount = amountField.getText().toString().isEmpty() ? 0 : Integer.parseInt(amountField.getText().toString());
            amount++;
            amountField.setText(String.valueOf(amount));
        });
        // Never lowers the count below 1, so "1" stays "1". Empty text is written back as "0".
        removeButton.setOnClickListener(v -> {
            int amount = amountField.getText().toString().isEmpty() ? 0 : Integer.parseInt(amountField.getText().toString());
            if (amount > 1)
                amount--;
            amountField.setText(String.valueOf(amount));
        });
        // An empty sale id is replaced in the static field with one from IdGenerator (argument 9).
        if (saleId.isEmpty())
            saleId = IdGenerator.getInstance().generateUniqueId(9);

        if (product.getProductImage()!=null) {
            File sd= new File(product.getProductImage());
            // decodeFile returns null for a file it cannot decode, and setImageBitmap(null) then
            // leaves the image empty.
            Bitmap bmp = BitmapFactory.decodeFile(sd.getPath());
            productImage.setImageBitmap(bmp);
        }
        else {
            // no product image: show a letter drawable in a random colour
            int color2 = ColorGenerator.MATERIAL.getRandomColor();
            TextDrawable.IConfigBuilder builder = TextDrawable.builder().beginConfig();
            builder.withBorder(4);
            TextDrawable textDrawable = builder.endConfig().buildRoundRect("" + firstLetter, color2, 10);
            productImage.setImageDrawable(textDrawable);
        }
        updateSubtotal();
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that lacks the interface fails at attach time with a RuntimeException.
        if (!(context instanceof BottomModalInteractionListener)) {
            throw new RuntimeException(context.toString()
                    + " must implement onBottomModalInteraction");
        }
        listener = (BottomModalInteractionListener) context;
    }

    public void loadSellingPrice(String product_id) {
        // Observes for as long as this fragment's current view exists.
        Local_Db.getInstance(context).getProductVariationDao().observeVariations(product_id).observe(getViewLifecycleOwner(), new VariationsObserver(ProductSaleFragment.this));
    }

    public void showToast(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }


    /**
     * The reverse of onStart's animation, over 400 ms. AnimationEndListener receives the end of
     * the animation.
     */
    public void animateDismiss() {
        ObjectAnimator scaleDown = ObjectAnimator.ofPropertyValuesHolder(requireDialog().getWindow().getDecorView(),
                PropertyValuesHolder.ofFloat("scaleX", 1f, 0.0f),
                PropertyValuesHolder.ofFloat("scaleY", 1f, 0.0f),
                PropertyValuesHolder.ofFloat("alpha", 1f, 0.0f));
        scaleDown.setDuration(400);
        scaleDown.addListener(new AnimationEndListener(this));
        scaleDown.start();
    }


    public interface BottomModalInteractionListener {
        public void onBottomModalInteraction();
    }
}
