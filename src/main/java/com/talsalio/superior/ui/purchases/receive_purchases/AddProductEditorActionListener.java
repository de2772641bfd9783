/*
 * Handles the keyboard action key of the product search field. On the search action it hides the
 * keyboard, then runs the activity's search check, and returns true to consume the event. Any
 * other action returns false, so the default editor handling still runs.
 */
package com.talsalio.superior.ui.purchases.receive_purchases;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class AddProductEditorActionListener implements TextView.OnEditorActionListener {
    final  AddPurchaseProductActivity activity;


    AddProductEditorActionListener(AddPurchaseProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            activity.hideKeyboard();
            activity.checkSearchInput();
            return true;
        }
        return false;
    }
}
