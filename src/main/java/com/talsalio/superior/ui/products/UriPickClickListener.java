/*
 * Click handler that stores the Uri given at construction on the edit screen through setImageUri,
 * then dismisses the dialog it was given.
 */
package com.talsalio.superior.ui.products;

import android.app.Dialog;
import android.net.Uri;
import android.view.View;

final class UriPickClickListener implements View.OnClickListener {
    final EditProductsActivity activity;
    final Uri uri;
    final Dialog dialog;

    UriPickClickListener(EditProductsActivity editProductsActivity, Uri uri, Dialog dialog) {
        this.activity = editProductsActivity;
        this.uri = uri;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        EditProductsActivity.setImageUri(this.activity, this.uri);
        this.dialog.dismiss();
    }
}
