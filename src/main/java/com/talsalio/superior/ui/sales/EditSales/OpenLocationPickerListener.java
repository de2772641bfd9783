/*
 * On click, starts ListLocationsActivity for a result from the item edit screen. It tags the
 * request with the code that screen returns from getRequestCode, so the result can be matched to
 * this picker.
 */
package com.talsalio.superior.ui.sales.EditSales;

import android.content.Intent;
import android.view.View;

import com.talsalio.superior.ui.shoplocations.ListLocationsActivity;

final class OpenLocationPickerListener implements View.OnClickListener {
    final EditReceiptParticularItem activity;

    OpenLocationPickerListener(EditReceiptParticularItem activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.activity, ListLocationsActivity.class);
        this.activity.startActivityForResult(intent, this.activity.getRequestCode());
    }
}
