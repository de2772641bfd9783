package com.talsalio.superior.ui.other;

import android.content.Intent;
import android.view.View;

import com.talsalio.superior.ui.supplier.SupplierActivity;

/**
 * Manage tile: Opens the supplier list for management (a tap does not return a supplier).
 */
class ManageSuppliersClickListener implements View.OnClickListener {
    final Manage activity;

    ManageSuppliersClickListener(Manage activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, SupplierActivity.class);
        intent.putExtra("title", "My Suppliers");
        intent.putExtra("purpose", "manage");
        activity.startActivity(intent);
    }
}
