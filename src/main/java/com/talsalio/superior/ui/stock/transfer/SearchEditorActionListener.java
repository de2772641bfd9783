/*
 * Reacts to the keyboard's search action in the product search field by hiding the keyboard and
 * checking the query.
 */
package com.talsalio.superior.ui.stock.transfer;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final AddTransferProductActivity activity;
    SearchEditorActionListener(AddTransferProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning true marks the search action as handled; any other action returns false so the
        // default handling runs.
        if(actionId == EditorInfo.IME_ACTION_SEARCH) {
            activity.hideKeyboard();
            activity.validateSearch();
            return true;
        }
        return false;
    }
}
