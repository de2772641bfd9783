/*
 * Handles the add-item dialog's save button. When a unit count was typed, it inserts the order
 * item on an io thread through SaveOrderItemAction and reports back through SaveOrderItemObserver
 * on the main thread. The variation arrays are one-slot holders that the dialog's radio buttons
 * write into, so the values saved are the ones checked at the moment of the click.
 */
package com.talsalio.superior.ui.orders;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

class AddItemClickListener implements View.OnClickListener {
    final OrderItemsActivity activity;
    final EditText unitsInput;
    final String[] variationCodes;
    final String[] variationNames;
    final Dialog dialog;

    AddItemClickListener(OrderItemsActivity activity, EditText edtUnits, String[] varCode, String[] varName, Dialog dialog) {
        this.activity = activity;
        unitsInput = edtUnits;
        variationCodes = varCode;
        variationNames = varName;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Empty text blocks the save: the field shows an error, the dialog stays open and nothing
        // is written.
        if (unitsInput.getText().toString().isEmpty()) {
            unitsInput.setError("Provide Units Ordered");
        } else {

            /* Save the order item in the background */
            Completable
                    .fromAction(new SaveOrderItemAction(this))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new SaveOrderItemObserver(this));
        }
    }
}
