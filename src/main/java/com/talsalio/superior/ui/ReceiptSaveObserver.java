/*
 * Observes the saving of a receipt. Its subscription joins the fragment's disposables, success
 * opens AddSaleProductsActivity for the saved receipt number, and failure shows a short toast
 * asking the user to try again.
 */
package com.talsalio.superior.ui;

import android.content.Intent;
import android.widget.Toast;

import com.talsalio.superior.ui.sales.AddSaleProductsActivity;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

class ReceiptSaveObserver implements CompletableObserver {
    final SalesFragment fragment;
    final String receiptNo;

    ReceiptSaveObserver(SalesFragment sf, String rn) {
        this.fragment = sf;
        this.receiptNo = rn;
    }

    @Override
    public void onSubscribe(Disposable receiptDisposable) {
        fragment.disposables.add(receiptDisposable);
    }

    @Override
    public void onComplete() {
        Intent addSales = new Intent(fragment.context, AddSaleProductsActivity.class);
        // The receipt number is sent under the extra key "receipt_no", and the receiving screen
        // must read it with the same key.
        addSales.putExtra("receipt_no", receiptNo);
        addSales.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        fragment.startActivity(addSales);
    }

    @Override
    public void onError(Throwable e) {
        Toast.makeText(fragment.context, "Error Occured Kindly Try again", Toast.LENGTH_SHORT).show();
    }
}
