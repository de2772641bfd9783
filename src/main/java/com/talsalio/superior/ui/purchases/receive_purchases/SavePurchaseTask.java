/*
 * Inserts a new purchase row on the background thread started by NewPurchaseObserver. The row is
 * keyed by the activity's purchaseId.
 */
package com.talsalio.superior.ui.purchases.receive_purchases;

import com.talsalio.superior.db.Local_Db;
import com.talsalio.superior.models.Purchase;

class SavePurchaseTask implements Runnable{
	final  NewPurchaseObserver owner;

    final String date ;
    final String timestamp ;

	 SavePurchaseTask(NewPurchaseObserver owner, String date, String timestamp) {
	     this.owner = owner;
        this.date = date;
        this.timestamp = timestamp;
    }

    @Override
    public void run() {
        // Only the id, date and timestamp vary. The rest is fixed: "n/a", four nulls, and both
        // flags false.
        Local_Db.getInstance(this.owner.activity.context).getPurchaseDao().insertPurchase(new Purchase(this.owner.activity.purchaseId, this.date, this.timestamp, "n/a", null, null, null,null, false,false));
    }
}
