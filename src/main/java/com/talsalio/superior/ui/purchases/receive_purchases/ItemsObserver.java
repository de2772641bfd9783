/*
 * Reacts to the purchase's item list. With items, it adds up buying price times units for each
 * item, shows the total, stores it on the activity as text and lists the items. With no items, it
 * moves on to the add-product screen.
 */
package com.talsalio.superior.ui.purchases.receive_purchases;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.talsalio.superior.models.PurchaseItemParticulars;
import com.talsalio.superior.ui.purchases.receive_purchases.adapter.PurchaseItemsAdapter;
import com.talsalio.superior.utils.CurrencyFormatter;

import java.util.List;

class ItemsObserver implements Observer<List<PurchaseItemParticulars>> {
    PurchaseItemDetailActivity activity;
    String purchaseId;

    ItemsObserver(PurchaseItemDetailActivity activity, String purchaseId) {
        this.activity = activity;
        this.purchaseId = purchaseId;
    }

    @Override
    public void onChanged(List<PurchaseItemParticulars> items) {
        // The progress bar is hidden in both branches.
        activity.progressBar.setVisibility(View.GONE);
        if (!items.isEmpty()) {
            float sum = 0;
            for (PurchaseItemParticulars item : items) {
                // Both factors are turned into floats. For example, 2 units at 150 and 1 unit at
                // 50 give 350.0. Units text that is not numeric throws.
                sum += Float.valueOf(String.valueOf(item.getBuyingPrice())) * Float.valueOf(item.getUnits());
            }
            activity.totalCostText.setText(CurrencyFormatter.getInstance().formatCurrency(sum));
            // Stored as a string, which PaymentStatusObserver parses to compare against payments.
            activity.totalItemsCost = String.valueOf(sum);

            PurchaseItemsAdapter adapter = new PurchaseItemsAdapter(items, activity.context, purchaseId, sum);
            activity.itemsList.setAdapter(adapter);

        } else {
            // an empty purchase goes straight to adding products
            activity.finish();
            Intent i = new Intent(activity.context, AddPurchaseProductActivity.class);
            // Passes the purchase id under "purchase_id" so the next screen adds products to the
            // same purchase.
            i.putExtra("purchase_id", purchaseId);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(i);
            Toast.makeText(activity.context, "No items for this purchase.Kindly add", Toast.LENGTH_SHORT).show();

        }
    }
}
