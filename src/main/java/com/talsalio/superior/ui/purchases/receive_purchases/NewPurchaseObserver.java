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
		if(purchase == null){
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZ");
			SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy-MM-dd");
			String date = sdf3.format(Calendar.getInstance().getTime());
			String timestamp = sdf.format(Calendar.getInstance().getTime());
			new Thread(new SavePurchaseTask(this, date,timestamp)).start();
		}
	}
}
