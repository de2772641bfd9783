/*
 * Handles the keyboard search action on the search field by hiding the keyboard and checking that
 * a search term was entered. Other editor actions are not consumed and fall through.
 */
package com.talsalio.superior.ui.sales;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final AddSaleProductsActivity activity;
    SearchEditorActionListener(AddSaleProductsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if(actionId == EditorInfo.IME_ACTION_SEARCH){
            activity.hideKeyboard();
            activity.checkSearchInput();
            // Returning true consumes the search action, so the field does no default handling for
            // it.
            return true;
        }
        return false;
    }
}
