/*
 * Turns a click into a call to LocalOrdersFragment.onAddItemClicked for the stored fragment; the
 * clicked view is ignored.
 */
package com.talsalio.superior.ui.orders.fragments;

import android.view.View;

final class PickDateClickListener implements View.OnClickListener {

    final LocalOrdersFragment fragment;

    public final void onClick(View view) {
        LocalOrdersFragment.onAddItemClicked(this.fragment);
    }

    PickDateClickListener(LocalOrdersFragment fragment) {
        this.fragment = fragment;
    }
}
