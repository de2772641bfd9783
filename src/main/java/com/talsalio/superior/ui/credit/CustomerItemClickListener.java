/*
 * Opens the settlement screen for the tapped row. It looks up the debtor at the stored position in
 * the adapter's list, puts its customer id and name in the "customerId" and "customerName" extras,
 * and starts the activity from the adapter's context.
 */
package com.talsalio.superior.ui.credit;

import android.content.Intent;
import android.view.View;

class CustomerItemClickListener implements View.OnClickListener {
    final int position;
    final CreditAdapter adapter;

    CustomerItemClickListener(CreditAdapter adapter,int position) {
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
