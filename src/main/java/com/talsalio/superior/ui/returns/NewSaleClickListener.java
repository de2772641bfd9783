/*
 * Handles the "New Sale" button of the no-sales dialog by starting MainActivityDash with the extra
 * "newSale" set to "yes".
 */
package com.talsalio.superior.ui.returns;

import android.content.DialogInterface;
import android.content.Intent;

import com.talsalio.superior.ui.MainActivityDash;

class NewSaleClickListener implements DialogInterface.OnClickListener {
    final ReceiptsCallback callback;

    NewSaleClickListener(ReceiptsCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The intent is built from the fragment's activity, so the fragment must still be attached
        // when the button is pressed.
        Intent intent = new Intent(callback.fragment.getActivity(), MainActivityDash.class);
        intent.putExtra("newSale", "yes");
        callback.fragment.startActivity(intent);
    }
}
