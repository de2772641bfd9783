/*
 * Opens the settlement screen when a row's next button is pressed. It reads the debtor at the
 * stored position from the adapter's list, passes its id and name as the "customerId" and
 * "customerName" extras, and starts the activity from the adapter's context.
 */
package com.talsalio.superior.ui.credit;

import android.content.Intent;
import android.view.View;

class NextButtonClickListener implements View.OnClickListener {
    final int position;
    final CreditAdapter adapter;

    NextButtonClickListener(CreditAdapter adapter,int position) {
        this.position = position;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        Intent i=new Intent(adapter.context, SettleCustomerCredit.class);
        i.putExtra("customerId", adapter.debtors.get(position).getCustomerId());
        i.putExtra("customerName", adapter.debtors.get(position).getCustomerName());
        adapter.context.startActivity(i);
    }
}
