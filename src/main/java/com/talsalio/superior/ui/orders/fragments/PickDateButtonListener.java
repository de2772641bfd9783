/*
 * Turns a click into a call to LocalOrdersFragment.onAddItemClicked for the stored fragment; the
 * clicked view is ignored.
 */
package com.talsalio.superior.ui.orders.fragments;

import android.view.View;

final class PickDateButtonListener implements View.OnClickListener {
    public final void onClick(View view) {
        LocalOrdersFragment.onAddItemClicked(this.fragment);
    }

    PickDateButtonListener(LocalOrdersFragment fragment) {
        this.fragment = fragment;
    }

    final LocalOrdersFragment fragment;
}
