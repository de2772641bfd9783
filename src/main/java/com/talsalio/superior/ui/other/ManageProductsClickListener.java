package com.talsalio.superior.ui.other;

import android.content.Intent;
import android.view.View;

/**
 * Manage tile: Opens the product list in LoadFragment (a tap opens the product details).
 */
class ManageProductsClickListener implements View.OnClickListener {
    final Manage activity;

    ManageProductsClickListener(Manage activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, LoadFragment.class);
        intent.putExtra("FragmentToOpen", "productsFragment");
        activity.startActivity(intent);
    }
}
