package com.talsalio.superior.ui.expenses;

import android.widget.Toast;

/**
 * Receives the outcome of saving an edited expense; on success the fragment closes, on error it
 * stays open.
 */
public final class ExpenseSaveObserver implements e.b.c_2 {
    final EditExpenseFragment request;

    ExpenseSaveObserver(EditExpenseFragment request){
        this.request=request;
    }
    @Override
    public void onSubscribe(e.b.b.b_2 d) {
        // Passes the subscription to the fragment's disposables via getDisposables.
        EditExpenseFragment.getDisposables(request).b(d);
    }

    @Override
    public void onComplete() {
        // The toast takes the fragment's context, so it is built before dismiss() runs.
        Toast.makeText(request.getContext(),"Expense Editted Successfully",Toast.LENGTH_SHORT).show();
        this.request.dismiss();

    }

    @Override
    public void onError(Throwable e) {
        // The fragment is not dismissed here, so the edit form stays open for another try.
        request.showToast("Error occured.Kindly try again");
    }
}
