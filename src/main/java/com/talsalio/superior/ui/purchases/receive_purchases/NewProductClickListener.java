/*
 * Click handler that opens NewBasicProductActivity from the purchase screen, tagging the intent
 * with type "for_purchase" for the receiving activity.
 */
package com.talsalio.superior.ui.purchases.receive_purchases;

import android.content.Intent;
import android.view.View;

import com.talsalio.superior.ui.products.NewBasicProductActivity;

class NewProductClickListener implements View.OnClickListener {

    final  AddPurchaseProductActivity activity;


    NewProductClickListener(AddPurchaseProductActivity activity) {
        this.activity = activity;
        }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(activity.context, NewBasicProductActivity.class);
        i.putExtra("type","for_purchase");
        activity.startActivity(i);
    }
}
