/*
 * Refills the purchase sheet's cost field when the price-type radio selection changes. The
 * wholesale button loads the product's wholesale price and the retail button its retail price,
 * each with a confirming toast. It reads the static PurchaseProductFragment.product, so that field
 * must be set before the radio group fires.
 */
package com.talsalio.superior.ui.purchases.receive_purchases;

import android.widget.RadioGroup;

import com.talsalio.superior.R;

/**
 * Change listener for viewing Cost as Wholesale or Retail Price
 */
class PriceTypeCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final PurchaseProductFragment owner;

    PriceTypeCheckedListener(PurchaseProductFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other checked id leaves the cost field unchanged and shows no toast.
        switch (checkedId) {
            case R.id.radio_type_wholesale:
                owner.costField.setText(PurchaseProductFragment.product.getWholesalePrice());
                owner.showToast("Changed to Wholesale Price");
                break;
            case R.id.radio_type_retail:
                owner.costField.setText(PurchaseProductFragment.product.getRetailPrice());
                owner.showToast("Changed to Retail Price");
                break;
        }
    }
}
