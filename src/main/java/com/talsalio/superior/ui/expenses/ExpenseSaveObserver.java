/*
 * Reports the outcome of a save started from ExpenseEditFragment. The subscription is added to the
 * fragment's disposables. Success shows a toast and dismisses the fragment. Failure only shows an
 * error toast and leaves the fragment open.
 */
package com.talsalio.superior.ui.expenses;

import android.widget.Toast;

public final class ExpenseSaveObserver implements io.reactivex.CompletableObserver {
    final ExpenseEditFragment request;

    ExpenseSaveObserver(ExpenseEditFragment request){
        this.request=request;
    }
    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {
        request.getDisposables().add(d);
    }

    @Override
    public void onComplete() {
        Toast.makeText(request.getContext(),"Expense Editted Successfully",Toast.LENGTH_SHORT).show();
        this.request.dismiss();

    }

    @Override
    public void onError(Throwable e) {
        request.showToast("Error occured.Kindly try again");
    }
}
