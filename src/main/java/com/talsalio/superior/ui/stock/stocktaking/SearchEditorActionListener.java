/*
 * Keyboard action handler for the search field. On the search key it hides the keyboard and lets
 * the fragment warn about an empty query.
 */
package com.talsalio.superior.ui.stock.stocktaking;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final MyStockFragment owner;

    SearchEditorActionListener(MyStockFragment owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onEditorAction(TextView searchView, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            owner.hideKeyboard();
            owner.warnIfSearchEmpty();
            return true;
        }

        // Any other action returns false, so the editor's default handling for that action still
        // runs.
        return false;
    }
}
