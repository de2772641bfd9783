/*
 * Click listener that toggles the fragment's expandIncompleteLayout through toggleLayout, as
 * PrimaryClickListener does for expandItemsLayout.
 */
package com.talsalio.superior.ui;

import android.view.View;

class SecondaryClickListener implements View.OnClickListener {
    final SalesFragment fragment;

    SecondaryClickListener(SalesFragment sf) {
        this.fragment = sf;
    }

    @Override
    public void onClick(View v) {
        fragment.toggleLayout(v, fragment.expandIncompleteLayout);
    }
}
