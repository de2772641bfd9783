/*
 * Fills the purchase detail header from the observed purchase. It formats the purchase's local
 * date for display, starts loads keyed by the supplier and location ids, and opens the location
 * picker for a result when no location is set. A null purchase is ignored.
 */
package com.talsalio.superior.ui.purchases.receive_purchases;

import android.content.Intent;
import android.util.Log;

import androidx.lifecycle.Observer;

import com.talsalio.superior.models.Purchase;
import com.talsalio.superior.ui.shoplocations.ListLocationsActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

class PurchaseObserver implements Observer<Purchase> {
    PurchaseItemDetailActivity activity;
    SimpleDateFormat parseFormat, displayFormat;

    PurchaseObserver(PurchaseItemDetailActivity activity, SimpleDateFormat parseFormat, SimpleDateFormat displayFormat) {
        this.activity = activity;
        this.parseFormat = parseFormat;
        this.displayFormat = displayFormat;
    }

    @Override
    public void onChanged(Purchase purchase) {
        if (purchase != null) {
            try {
                String pattern = "yyyy-MM-dd";
                SimpleDateFormat sdf = new SimpleDateFormat(pattern);
                // The stored date is read with parseFormat and written with displayFormat. A date
                // that fails to parse leaves the date text unchanged and is only logged.
                Date against = parseFormat.parse(purchase.getLocalDate());
                activity.dateText.setText(displayFormat.format(against));
            } catch (ParseException e) {
                e.printStackTrace();
                Log.e(activity.tag, "onChanged: " + e.getMessage());
            }

            // No load starts when the supplier id is null.
            if (purchase.getSupplierId() != null) {
                activity.loadPurchaseTotal(purchase.getSupplierId());
            }


            if (purchase.getLocationId() != null) {
                activity.loadSupplierName(purchase.getLocationId());

            } else {
                // a purchase without a location asks for one
                Intent intent = new Intent(activity.context, ListLocationsActivity.class);
                intent.putExtra("title", "Select Purchase Location");
                // The result comes back to the activity under locationRequestCode.
                activity.startActivityForResult(intent, activity.locationRequestCode);
            }
        }
    }
}
