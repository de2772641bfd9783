/*
 * Reuses BackEntryFragment's picker and overrides its save step. The chosen timestamp updates a
 * purchase row in the local database on an IO thread, and the result is reported on the main
 * thread.
 */
package com.talsalio.superior.ui.purchases.receive_purchases;

import android.content.Context;
import android.os.Bundle;

import com.talsalio.superior.db.Local_Db;
import com.talsalio.superior.ui.sales.BackEntryFragment;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The back-entry calendar of the sales screens, saving the picked date on a purchase (its day and its
 * timestamp) instead of on a sales receipt.
 */
public class PurchaseBackEntryFragment extends BackEntryFragment {

    public static PurchaseBackEntryFragment newInstance(String purchaseId) {
        PurchaseBackEntryFragment fragment = new PurchaseBackEntryFragment();
        Bundle args = new Bundle();
        // saveBackDatedSale reads the id back from this key.
        args.putString("purchase_id", purchaseId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void saveBackDatedSale(String timestamp) {
        // Context and id are taken on the calling thread, so the background action never touches
        // the fragment itself.
        Context context = requireContext();
        String purchaseId = requireArguments().getString("purchase_id");
        // The first ten characters of the timestamp are stored as the day. A shorter timestamp
        // throws inside the action and ends in the error toast.
        Completable.fromAction(() -> Local_Db.getInstance(context).getPurchaseDao()
                        .updatePurchaseDate(timestamp.substring(0, 10), timestamp, purchaseId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    showToast("Successfully back dated this purchase");
                    dismiss();
                }, e -> showToast("Error occurred Kindly try again"));
    }
}
