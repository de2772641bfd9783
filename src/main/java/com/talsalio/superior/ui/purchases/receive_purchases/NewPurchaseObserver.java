/*
 * Creates the purchase record when the observed purchase is missing.
 */
package com.talsalio.superior.ui.purchases.receive_purchases;

import androidx.lifecycle.Observer;

import com.talsalio.superior.models.Purchase;

import java.text.SimpleDateFormat;
import java.util.Calendar;

class NewPurchaseObserver implements Observer<Purchase> {
	final  AddPurchaseProductActivity activity;

	 NewPurchaseObserver(AddPurchaseProductActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onChanged(Purchase purchase) {
		// A null value means there is no stored row yet, so a new one is inserted on a background
		// thread. A non-null purchase is left untouched.
		if(purchase == null){
			// The timestamp pattern includes a zone offset, and the day pattern is the plain
			// yyyy-MM-dd form that the list screen compares against.
			SimpleDateFormat timestampFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZ");
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
			String date = dateFormat.format(Calendar.getInstance().getTime());
			String timestamp = timestampFormat.format(Calendar.getInstance().getTime());
			new Thread(new SavePurchaseTask(this, date,timestamp)).start();
		}
	}
}
