/*
 * Dialog button listener that ignores which dialog and button fired and always asks the activity
 * to load its order entities.
 */
package com.talsalio.superior.ui.orders;

import android.content.DialogInterface;

class OrderDialogClickListener implements DialogInterface.OnClickListener {
   final OrderItemsActivity activity;

   OrderDialogClickListener(OrderItemsActivity activity){
       this.activity = activity;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
       activity.loadOrderEntities();

   }
}
