/*
 * Accept button of the purchase confirmation. It reads the form fields and the selected product's
 * id at click time, adds the location id captured when the dialog was built, and hands them to
 * buildAndSubmitPurchase.
 */
package com.talsalio.superior.ui.purchases;

import android.view.View;

class SavePurchaseClickListener implements View.OnClickListener {
    final PurchaseActivity activity;
    final String locationId;

    SavePurchaseClickListener(PurchaseActivity activity, String locationId) {
        this.activity = activity;
        this.locationId = locationId;
    }

    @Override
    public void onClick(View v) {
        // An empty invoice number is sent as the text "None". Quantity goes through unchanged and
        // must parse as an integer in buildAndSubmitPurchase.
        activity
                .buildAndSubmitPurchase(activity.totalField.getText().toString(),
                        activity.costField.getText().toString(),
                        activity.quantityField.getText().toString(),
                        activity.taxField.getText().toString(),
                        activity.selectedProduct.getId(), locationId,
                        activity.wholesalePriceField.getText().toString(),
                        activity.retailPriceField.getText().toString(),
                        activity.basePriceField.getText().toString(),
                        activity.invoiceNumberField.getText().toString().isEmpty() ? "None" : activity.invoiceNumberField.getText().toString()
                );
    }
}
