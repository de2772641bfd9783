/*
 * A stateless click listener whose onClick does nothing, shared through the single INSTANCE so
 * views can reuse it.
 */
package com.talsalio.superior.ui.stock.transfer.adapter;

import android.view.View;

final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override 
    public final void onClick(View view) {
    }
}
