/*
 * Handles the negative button of the order-list date picker: it shows the no-date-selected message
 * through the static OrdersListActivity.showMessage helper, then dismisses the picker.
 */
package com.talsalio.superior.ui.orders;

import android.app.DatePickerDialog;
import android.content.DialogInterface;

import com.talsalio.superior.R;

final class DatePickerCancelListener implements DialogInterface.OnClickListener {
    final OrdersListActivity activity;
    final DatePickerDialog dialog;

    DatePickerCancelListener(OrdersListActivity ordersListActivity, DatePickerDialog datePickerDialog) {
        activity = ordersListActivity;
        dialog = datePickerDialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface,int which){
        // Every button other than BUTTON_NEGATIVE is ignored here.
        if(which==DialogInterface.BUTTON_NEGATIVE){
            String message=activity.getString(R.string.no_date_selected_label);
            // The message is passed the activity explicitly because showMessage is static.
            OrdersListActivity.showMessage(activity, message);dialog.dismiss();
        }
    }
}
