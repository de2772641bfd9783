/*
 * Reacts only to the negative button of the filtered-sales date dialog: it tells the user no date
 * was chosen and closes the whole screen.
 */
package com.talsalio.superior.ui.sales.filteredSales;

import android.content.DialogInterface;

class CancelDateListener implements DialogInterface.OnClickListener {
    final FilteredSalesActivity activity;

    CancelDateListener(FilteredSalesActivity filteredSalesActivity) {
        this.activity =filteredSalesActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if(i==DialogInterface.BUTTON_NEGATIVE){
            activity.showToast("No date Selected");
            activity.finish();
        }
    }
}
