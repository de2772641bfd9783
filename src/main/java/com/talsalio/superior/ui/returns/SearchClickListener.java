/*
 * Opens ReturnSearchFragment's search popup when the view it is set on is clicked.
 */
package com.talsalio.superior.ui.returns;

import android.view.View;

class SearchClickListener implements View.OnClickListener {
    final ReturnSearchFragment fragment;

    SearchClickListener(ReturnSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showSearchPopup();
    }
}
