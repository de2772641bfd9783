/*
 * Dialog button handler that finishes the screen behind its stored context. That context must be
 * an Activity, because onClick casts it and any other Context throws ClassCastException.
 */
package com.talsalio.superior.ui.stock;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

class DialogFinishClickListener implements DialogInterface.OnClickListener {
    final StockDetails details;
    final Context context;

    DialogFinishClickListener(StockDetails stockDetails, Context context) {
        details = stockDetails;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        ((Activity) context).finish();
    }
}
