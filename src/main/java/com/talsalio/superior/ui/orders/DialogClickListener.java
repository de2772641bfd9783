/*
 * Dialog button handler that calls fetchTodayOrders on the given OrderItemsActivity, whichever
 * button was pressed, since the button index is ignored.
 */
package com.talsalio.superior.ui.orders;

import android.content.DialogInterface;

class DialogClickListener implements DialogInterface.OnClickListener{

    final OrderItemsActivity ACTIVITY;

    DialogClickListener(OrderItemsActivity act){

        this.ACTIVITY = act;

    }


    @Override
    public void onClick(DialogInterface dialog, int which) {

        ACTIVITY.fetchTodayOrders();
    }
}
